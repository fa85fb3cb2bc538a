/*
 * Applies the rules for minors using the age in ZSDK's real-name data. cheakCanBuy tests a
 * purchase against caps on a single price and on the monthly total that depend on age. start
 * schedules the game to close for a minor. Both read ZSDK's state at the moment they are called.
 */
package rentebex.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

import rentebex.ZSDK;

/**
 * 防沉迷: the spending and play-time rules for minors, read from the real-name data that ZSDK
 * stores. Amounts are in yuan.
 */
public class AddictionUtils {
    /** A minor's play time from start() on. */
    private static final long PLAY_TIME = 90 * 60 * 1000L;

    /** How long the toast stays before the game closes (Toast.LENGTH_LONG). */
    private static final long TOAST_TIME = 3500L;

    /**
     * @param price this purchase
     * @param coin what the player has paid this month
     */
    public static boolean cheakCanBuy(int price, int coin) {
        if (!ZSDK.getInstance().getIsAuthenticate()) {
            // Players who aren't authenticated can't buy anything.
            return false;
        }
        int age = ZSDK.getInstance().getAuthenticationAge();
        if (age < 8) {
            return false;
        }
        if (age < 16) {
            // For age 12 with 180 already paid: price 20 passes (200 ≤ 200), price 30 fails (210 >
            // 200), and price 60 fails the cap of 50 whatever has been paid.
            return price <= 50 && coin + price <= 200;
        }
        if (age < 18) {
            return price <= 100 && coin + price <= 400;
        }
        // From 18 on there is no limit.
        return true;
    }

    /**
     * For an authenticated minor, ends the game when the play time is over, or at once between
     * 22:00 and 8:00.
     */
    public static void start() {
        ZSDK sdk = ZSDK.getInstance();
        // Adults and players who aren't authenticated get no timer.
        if (!sdk.getIsAuthenticate() || sdk.getAuthenticationAge() >= 18) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // At hour 23 or 7 the delay is 0, so the game closes almost at once. From 8 to 21 the full
        // 90 minutes count from this call.
        long delay = hour >= 22 || hour < 8 ? 0 : PLAY_TIME;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SDKLog.log("防沉迷", "游戏时间结束");
                sdk.showLongToast("根据防沉迷规定，您今日的游戏时间已结束，游戏即将关闭");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sdk.close();
                    }
                }, TOAST_TIME);
            }
        }, delay);
    }
}
