package pritator.data;

import pritator.model.PritaTor;

/**
 * Where the patient's referral to share is kept; null until one has been synced.
 */
public interface PritaTorManager {
    PritaTor getReferralToShare();
}
