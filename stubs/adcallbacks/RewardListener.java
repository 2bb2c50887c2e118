// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not rebuilt).
package adcallbacks;

public interface RewardListener {
    void onReward();
}
