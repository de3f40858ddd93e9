package co.torravel.mivemex.waterintakegoal;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalAttributes;

import java.time.LocalDate;
import java.util.Date;

/**
 * The patient's daily water intake goal from startDate on; endDate stays null while the goal is
 * current. Stored by WaterIntakeGoalDao.
 */
public final class WaterIntakeGoal extends BaseRecord {
    public WaterIntake waterIntake;
    public LocalDate startDate;
    public LocalDate endDate;

    public WaterIntakeGoal() {
    }

    public WaterIntakeGoal(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }

    /**
     * The dates come as ISO dates (yyyy-MM-dd); a missing end date leaves the goal open.
     */
    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        WaterIntakeGoalAttributes attributes = (WaterIntakeGoalAttributes) restAttributes;
        this.waterIntake = attributes.getWaterIntakeId();
        this.startDate = attributes.getStartDate() != null ? LocalDate.parse(attributes.getStartDate()) : null;
        this.endDate = attributes.getEndDate() != null ? LocalDate.parse(attributes.getEndDate()) : null;
    }
}
