/*
 * Maps supported Android permission strings to the data a permission screen shows: a title and a
 * description read from string resources, a drawable icon id, and an isSpecialPermission flag.
 * Each constant passes its permission string to the shared constructor and overrides the four
 * abstract methods in its own body. The constructor value is read back through the instance
 * getPermission(). The static getPermission(String) goes the other way: it scans the constants in
 * declaration order for a matching string and falls back to the first constant when none matches.
 * isSpecialPermission is true only for the last five constants, SYSTEM_ALERT_WINDOW through
 * PACKAGE_USAGE_STATS, and false for all others. Many constants share a title and an icon and
 * differ only in their description, so titles and icons group related permissions together.
 */
package com.norretor.runtimepermission.model;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.norretor.runtimepermission.R;

public enum PermissionEnum {

    /**
     * Declared first, so it is values()[0], the constant the static lookup returns for any string
     * that matches no constant, including null. It shares its calendar title and icon with
     * WRITE_CALENDAR.
     */
    READ_CALENDAR(Manifest.permission.READ_CALENDAR) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_calendar);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_calendar);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_calendar;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Returns the same title string and drawable as READ_CALENDAR; getDescription is the only
     * method that tells the two calendar constants apart.
     */
    WRITE_CALENDAR(Manifest.permission.WRITE_CALENDAR) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_calendar);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_write_calendar);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_calendar;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * The only constant using the camera title, description and icon, so no other constant shares
     * its display data.
     */
    CAMERA(Manifest.permission.CAMERA) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_camera);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_camera);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_camera;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * First of three constants, with WRITE_CONTACTS and GET_ACCOUNTS, that return
     * rtp_title_contacts and rtp_vector_contact.
     */
    READ_CONTACTS(Manifest.permission.READ_CONTACTS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_contacts);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_contacts);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_contact;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Same title and icon as READ_CONTACTS; only its description string is its own.
     */
    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_contacts);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_write_contacts);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_contact;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Also returns the contacts title and icon, so GET_ACCOUNTS is grouped with the contacts
     * constants; rtp_description_get_accounts is the only string that sets it apart.
     */
    GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_contacts);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_get_accounts);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_contact;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION share rtp_title_location and
     * rtp_vector_location and differ only in their descriptions.
     */
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_location);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_access_fine_location);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_location;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Second location constant; it has the same title and icon as ACCESS_FINE_LOCATION and uses
     * the coarse description.
     */
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_location);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_access_coarse_location);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_location;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * The only constant using the microphone title and icon.
     */
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_microphone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_record_audio);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_microphone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * First of nine constants, READ_PHONE_STATE through PROCESS_OUTGOING_CALLS, that all return
     * rtp_title_phone and rtp_vector_phone; each has its own description.
     */
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_phone_state);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; its permission string comes from Manifest.permission like most constants, and
     * the lookup compares it as an exact string.
     */
    READ_PHONE_NUMBERS(Manifest.permission.READ_PHONE_NUMBERS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_phone_numbers);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; title and icon are the same as READ_PHONE_STATE, and only
     * rtp_description_call_phone differs.
     */
    CALL_PHONE(Manifest.permission.CALL_PHONE) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_call_phone);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; shares the phone title and icon, with its own description for answering calls.
     */
    ANSWER_PHONE_CALLS(Manifest.permission.ANSWER_PHONE_CALLS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_answer_phone_calls);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; the call log constants read and write share title and icon with the rest of the
     * group.
     */
    READ_CALL_LOG(Manifest.permission.READ_CALL_LOG) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_call_log);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; differs from READ_CALL_LOG only in its description resource.
     */
    WRITE_CALL_LOG(Manifest.permission.WRITE_CALL_LOG) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_write_call_log);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Passes a literal string instead of a Manifest.permission constant; the static lookup finds
     * it only for that exact text, since TextUtils.equals does no case folding or trimming.
     */
    ADD_VOICEMAIL("com.android.voicemail.permission.ADD_VOICEMAIL") {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_add_voicemail);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Phone group; same title and icon, with the SIP description.
     */
    USE_SIP(Manifest.permission.USE_SIP) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_use_sip);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Last constant of the phone group; the constants after it use other titles.
     */
    PROCESS_OUTGOING_CALLS(Manifest.permission.PROCESS_OUTGOING_CALLS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_phone);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_process_outgoing_calls);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_phone;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * The only constant using the sensors title and icon.
     */
    BODY_SENSORS(Manifest.permission.BODY_SENSORS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sensors);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_body_sensors);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sensor;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * First of five SMS constants, SEND_SMS through RECEIVE_MMS, that return rtp_title_sms and
     * rtp_vector_sms.
     */
    SEND_SMS(Manifest.permission.SEND_SMS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sms);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_send_sms);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sms;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * SMS group; differs from SEND_SMS only in its description.
     */
    RECEIVE_SMS(Manifest.permission.RECEIVE_SMS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sms);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_receive_sms);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sms;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * SMS group; same title and icon, with the read description.
     */
    READ_SMS(Manifest.permission.READ_SMS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sms);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_sms);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sms;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * SMS group even though its permission is for WAP push; title and icon are the SMS ones.
     */
    RECEIVE_WAP_PUSH(Manifest.permission.RECEIVE_WAP_PUSH) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sms);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_receive_wap_push);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sms;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Last constant of the SMS group; shares rtp_title_sms and rtp_vector_sms with the four before
     * it.
     */
    RECEIVE_MMS(Manifest.permission.RECEIVE_MMS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_sms);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_receive_mms);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_sms;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE share rtp_title_storage and
     * rtp_vector_storage; this is the last constant whose isSpecialPermission returns false.
     */
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_storage);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_read_external_storage);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_storage;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * Same storage title and icon as READ_EXTERNAL_STORAGE; only the write description differs.
     */
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_storage);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_write_external_storage);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_storage;
        }

        @Override
        public boolean isSpecialPermission() {
            return false;
        }
    },
    /**
     * First of the five constants whose isSpecialPermission returns true; it and the four after it
     * each have their own title and icon.
     */
    SYSTEM_ALERT_WINDOW(Manifest.permission.SYSTEM_ALERT_WINDOW) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_system_alert_window);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_system_alert_window);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_system_alert_window;
        }

        @Override
        public boolean isSpecialPermission() {
            return true;
        }
    },
    /**
     * Returns true from isSpecialPermission, like SYSTEM_ALERT_WINDOW, and uses the write setting
     * title and icon.
     */
    WRITE_SETTINGS(Manifest.permission.WRITE_SETTINGS) {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_write_setting);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_write_setting);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_write_setting;
        }

        @Override
        public boolean isSpecialPermission() {
            return true;
        }
    },
    /**
     * Uses a literal BIND_NOTIFICATION_LISTENER_SERVICE string rather than a Manifest.permission
     * constant; the lookup must receive exactly this text to return this constant.
     */
    NOTIFICATION_ACCESS("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_notification_access);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_notification_access);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_notification_access;
        }

        @Override
        public boolean isSpecialPermission() {
            return true;
        }
    },
    /**
     * Also built from a literal BIND_ permission string; isSpecialPermission is true.
     */
    ACCESSIBILITY("android.permission.BIND_ACCESSIBILITY_SERVICE") {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_accessibility);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_accessibility);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_accessibility;
        }

        @Override
        public boolean isSpecialPermission() {
            return true;
        }
    },
    /**
     * Last constant; the semicolon after its body ends the constant list, and it is the last value
     * the static lookup checks before falling back.
     */
    PACKAGE_USAGE_STATS("android.permission.PACKAGE_USAGE_STATS") {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.rtp_title_usage_stats);
        }

        @Override
        public String getDescription(Context context) {
            return context.getString(R.string.rtp_description_usage_stats);
        }

        @Override
        public int getIcon() {
            return R.drawable.rtp_vector_package_usage_stats;
        }

        @Override
        public boolean isSpecialPermission() {
            return true;
        }
    };

    /**
     * Set once by the constructor and not reassigned anywhere in this enum; being private, it is
     * read by the static lookup directly and from outside through getPermission().
     */
    private String permission;

    /**
     * Enum constructors are implicitly private, so the permission string can only come from the
     * constant declarations above.
     */
    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /**
     * Instance accessor; it shares its name with the static getPermission(String) below but goes
     * from constant to string.
     */
    public String getPermission() {
        return permission;
    }

    /**
     * Each constant body must implement all four abstract methods, so a new constant that leaves
     * one out does not compile. The title and description need a Context to resolve their string
     * resources.
     */
    public abstract String getTitle(Context context);

    public abstract String getDescription(Context context);

    /**
     * Returns a drawable resource id rather than a Drawable, so no Context is needed; the caller
     * loads the image.
     */
    public abstract int getIcon();

    /**
     * True only for SYSTEM_ALERT_WINDOW, WRITE_SETTINGS, NOTIFICATION_ACCESS, ACCESSIBILITY and
     * PACKAGE_USAGE_STATS.
     */
    public abstract boolean isSpecialPermission();

    /**
     * Linear search by exact string. For example, Manifest.permission.CAMERA returns CAMERA, while
     * an unknown string or null returns READ_CALENDAR rather than null, so callers cannot tell a
     * miss from a real READ_CALENDAR match.
     */
    public static PermissionEnum getPermission(String permission) {
        // values() returns a new array on each call, and the scan runs in declaration order; no
        // two constants hold the same string, so at most one can match.
        PermissionEnum[] values = PermissionEnum.values();
        for (PermissionEnum pe : values) {
            if (TextUtils.equals(permission, pe.permission)) {
                return pe;
            }
        }
        // Fallback when nothing matched: the first declared constant, READ_CALENDAR.
        return values[0];
    }

}
