/*
 * Keeps the last server-list reply bytes as Base64 text in a private preferences file, with a save
 * time and an expiry time computed at save. The public constructor fixes the lifetime at one day.
 * isExpired compares the stored expiry with now, and getServerList wraps the read in a Single
 * built by ServerCacheSource, which is given this cache.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;

class ServerListCache {
    SharedPreferences prefs;
    /**
     * timeAmount is how many timeUnit steps a saved list stays valid; timeUnit must be one of the
     * four Calendar constants that computeExpiry accepts.
     */
    private int timeUnit, timeAmount;

    ServerListCache(Context context) {
        // default: expire in 1 day
        this(context, 1, Calendar.DAY_OF_MONTH);
    }

    private ServerListCache(Context context, int timeAmount, int timeUnit) {
        prefs = context.getSharedPreferences("vpn_server_list", Context.MODE_PRIVATE);

        this.timeAmount = timeAmount;
        this.timeUnit = timeUnit;
    }

    public void saveServerList(byte[] data) {

        // A null payload is logged and dropped, leaving any earlier list and expiry in place.
        if (data == null) {
            VpnUtils.logError(new NullPointerException("VPNServerCache: input data is null!"));
            return;
        }

        prefs.edit()
                .putLong("last_hit_timestamp", Calendar.getInstance().getTimeInMillis())
                .putLong("hit_valid_time", (computeExpiry()).getTime())
                .putString("server_list", Base64.encodeToString(data, Base64.NO_WRAP))
                .apply();
    }

    public Single<byte[]> getServerList() {
        return Single.create(new ServerCacheSource(this));
    }

    boolean isExpired() {
        long now = Calendar.getInstance().getTimeInMillis();
        // With nothing saved, the default of 0 makes the cache count as expired, so the first
        // fetchServers call always goes to the network.
        long expire = prefs.getLong("hit_valid_time", 0);

        return now >= expire;
    }

    private Date computeExpiry() {
        Date date = new Date();

        // Any unit other than DAY_OF_MONTH, HOUR, MINUTE or SECOND throws, and that exception
        // would surface from saveServerList.
        switch (timeUnit) {
            case Calendar.DAY_OF_MONTH:
                return addDays(date, timeAmount);
            case Calendar.HOUR:
                return addHours(date, timeAmount);
            case Calendar.MINUTE:
                return addMinutes(date, timeAmount);
            case Calendar.SECOND:
                return addSeconds(date, timeAmount);
            default:
                throw new RuntimeException(
                        "Invalid Schedule Timer, only: " +
                                "Calendar.SECOND/MINUTE/HOUR/DAY_OF_MONTH");
        }
    }

    private Date addDays(Date date, int amount) {
        return addCalendarField(date, Calendar.DATE, amount);
    }

    private Date addHours(Date date, int amount) {
        // Adding to HOUR_OF_DAY moves the time by whole hours, just as HOUR would, so the unit
        // mapping gives the expected lifetime.
        return addCalendarField(date, Calendar.HOUR_OF_DAY, amount);
    }

    private Date addMinutes(Date date, int amount) {
        return addCalendarField(date, Calendar.MINUTE, amount);
    }

    private Date addSeconds(Date date, int amount) {
        return addCalendarField(date, Calendar.SECOND, amount);
    }

    private Date addCalendarField(Date date, int calendarField, int amount) {

        if (date == null) throw new IllegalArgumentException("The date must not be null");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries overflow into larger fields, so adding 90 minutes to 10:45 gives
        // 12:15.
        calendar.add(calendarField, amount);

        return calendar.getTime();
    }
}
