/*
 * A BaseRecord with a nullable rank and score, both of which the constructor leaves null.
 */
package app.data.model2;

import java.util.Date;

import app.shared.BaseRecord;

public final class RankedEntity extends BaseRecord {
    public Integer rank;
    public Integer score;

    public RankedEntity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
