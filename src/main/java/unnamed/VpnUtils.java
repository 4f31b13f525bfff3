/*
 * Static helpers shared by the VPN classes: logging under one tag, a connectivity check,
 * elapsed-time formatting, a request signature fetched by reflection, and a fixed set of package
 * names that connectVpn adds to the profile's allowed apps.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashSet;

class VpnUtils {

    static void logInfo(String msg) {
        // Every helper logs under the same tag, so filtering on it shows the whole VPN flow across
        // classes.
        Log.i("VPNMaster", msg);
    }

    static void logError(Throwable e) {
        // String.valueOf turns a missing message into the text null, so a throwable without a
        // message still logs a line.
        Log.e("VPNMaster", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which also counts as
        // offline.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    static String formatElapsed(long elapsed) {
        // Integer division drops leftover milliseconds, so 61999 ms becomes 61 s, shown as 01:01.
        // An hour or more adds an hours field, so 3725 s gives 1:02:05.
        long secs = elapsed / 1000;
        return DateUtils.formatElapsedTime(secs);
    }

    // Function get signature
    static byte[] getSignature() {
        byte[] data = null;

        try {
            // The bytes come from a static checkSignature method found by name. Any failure,
            // including a null result, is printed and the method returns null.
            Class<?> clazz = Class.forName("app.utils.APIUtils");
            Method method = clazz.getDeclaredMethod("checkSignature");
            data = (byte[]) method.invoke(null);
            if (data == null) {
                // Thrown only to reach the shared catch, so a null result is logged the same way
                // as a reflection failure.
                throw new RuntimeException("Request Data doesn't match");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    // List Torrent
    static HashSet<String> getTorrentPackages() {
        // A new set is built on every call, so a caller can change its copy without affecting
        // later calls.
        HashSet<String> mAllowedTorrentPackages = new HashSet<>();

        // Names are added whether or not such an app is installed; nothing here checks the device.
        mAllowedTorrentPackages.add("com.utorrent.client");
        mAllowedTorrentPackages.add("com.bittorrent.client");
        mAllowedTorrentPackages.add("com.delphicoder.flud");
        mAllowedTorrentPackages.add("hu.tagsoft.ttorrent.lite");
        mAllowedTorrentPackages.add("com.utorrent.client.pro");
        mAllowedTorrentPackages.add("com.mobilityflow.torrent");
        mAllowedTorrentPackages.add("idm.internet.download.manager.plus");
        mAllowedTorrentPackages.add("com.teeonsoft.ztorrentpro");
        mAllowedTorrentPackages.add("com.bittorrent.client.pro");
        mAllowedTorrentPackages.add("com.mobilityflow.torrent.prof");
        mAllowedTorrentPackages.add("com.vuze.torrent.downloader");
        mAllowedTorrentPackages.add("com.teeonsoft.ztorrent");
        mAllowedTorrentPackages.add("co.we.torrent");
        mAllowedTorrentPackages.add("idm.internet.download.manager");
        mAllowedTorrentPackages.add("hu.tagsoft.ttorrent.noads");
        mAllowedTorrentPackages.add("com.akingi.torrent");
        mAllowedTorrentPackages.add("com.gamemalt.streamtorrentvideos.pro");
        mAllowedTorrentPackages.add("com.mediaget.android");
        mAllowedTorrentPackages.add("com.sampledevnine.piratecat");
        mAllowedTorrentPackages.add("idm.internet.download.manager.adm.lite");
        mAllowedTorrentPackages.add("com.gamemalt.streamtorrentvideos");
        mAllowedTorrentPackages.add("co.turbotorrentapp.downloader");
        mAllowedTorrentPackages.add("com.h2plabs.picktorrentspro");
        mAllowedTorrentPackages.add("com.h2plabs.picktorrents");
        mAllowedTorrentPackages.add("com.ap.transmission.btc");
        mAllowedTorrentPackages.add("com.pixeltech.ptorrent");
        mAllowedTorrentPackages.add("com.halle.torrentdownloader");
        mAllowedTorrentPackages.add("com.masterwok.bitcast");
        mAllowedTorrentPackages.add("com.andrinoapp.thundertorrent");
        mAllowedTorrentPackages.add("com.jhp.a.ts");
        mAllowedTorrentPackages.add("org.ytssubtitles.pro");
        mAllowedTorrentPackages.add("com.downloader.torrent");
        mAllowedTorrentPackages.add("tech.longma.torrent");
        mAllowedTorrentPackages.add("com.pixeltech.ptorrent.pro");
        mAllowedTorrentPackages.add("yeolee.co.kr.ytorrent");
        mAllowedTorrentPackages.add("com.apptok.torrentmoviedownloader");
        mAllowedTorrentPackages.add("com.biglybt.android.client");
        mAllowedTorrentPackages.add("com.bitnet.advancetorrentdownloader");
        mAllowedTorrentPackages.add("com.neptunetech.torrentdownloader");
        mAllowedTorrentPackages.add("com.cloud.torrent");
        mAllowedTorrentPackages.add("com.siberianwildapps.tapeer");
        mAllowedTorrentPackages.add("com.sampledevone.torrent");
        mAllowedTorrentPackages.add("com.icecoldapps.torrenttracker");
        mAllowedTorrentPackages.add("com.gamemalt.torrentwiz");
        mAllowedTorrentPackages.add("com.icecoldapps.torrenttrackerpro");
        mAllowedTorrentPackages.add("org.itsasoftware.torrent.streaming");
        mAllowedTorrentPackages.add("com.torrsearch.downloader");
        mAllowedTorrentPackages.add("torrent.movie.downloder");
        mAllowedTorrentPackages.add("org.hrsali.torrentlite");
        mAllowedTorrentPackages.add("net.redlightning.redtorrentlite");
        mAllowedTorrentPackages.add("com.bittorrent.download.torrent.go");
        mAllowedTorrentPackages.add("zig.zak.media.tor");
        mAllowedTorrentPackages.add("ultramathi.blogspot.com.directtorrents");
        mAllowedTorrentPackages.add("ru.jsql.android.torrent");
        mAllowedTorrentPackages.add("it.apptok.torrent");
        mAllowedTorrentPackages.add("org.sampledevsix.libretorrent");
        mAllowedTorrentPackages.add("downloader.torrent.moviedownloader");
        mAllowedTorrentPackages.add("com.xender.xtorrent");
        mAllowedTorrentPackages.add("com.pk.torrentdw");
        mAllowedTorrentPackages.add("com.smarteer.torrentmoviedownloader");
        mAllowedTorrentPackages.add("com.fatigued.basic.basicbay");
        mAllowedTorrentPackages.add("com.techbii.seedr");
        mAllowedTorrentPackages.add("hu.bute.daai.amorg.drtorrent");
        mAllowedTorrentPackages.add("org.viento.probreeze");
        mAllowedTorrentPackages.add("org.itsasoftware.dast");
        mAllowedTorrentPackages.add("com.loadbt.loadbt");
        mAllowedTorrentPackages.add("dirtytorrents.com");
        mAllowedTorrentPackages.add("com.rjsolution.freemoviedownload");
        mAllowedTorrentPackages.add("com.pci.aw.btgetfree");
        mAllowedTorrentPackages.add("com.frostwire.android");
        mAllowedTorrentPackages.add("com.squareup.moviedownloader");
        mAllowedTorrentPackages.add("io.github.skyhacker2.magnetsearchpro");
        mAllowedTorrentPackages.add("movie.downloader.torrent.downloader");
        mAllowedTorrentPackages.add("com.spixlabs.torx");
        mAllowedTorrentPackages.add("com.techp.mediadownloader");
        mAllowedTorrentPackages.add("com.ideasoft.xtremetorrentfinder");
        mAllowedTorrentPackages.add("org.transdroid.lite");
        mAllowedTorrentPackages.add("com.creativelabs.allinonedownloadmanager");
        mAllowedTorrentPackages.add("com.freshup.moviedownloader");
        mAllowedTorrentPackages.add("com.sampledeveight.qbittorrentclientpro");
        mAllowedTorrentPackages.add("com.sampledeveight.youtorrentcontrollerpro");
        mAllowedTorrentPackages.add("com.rsa.transguip");
        mAllowedTorrentPackages.add("org.viento.breeze");
        mAllowedTorrentPackages.add("com.sampledevtwo.sampledevtwo.mastertorrent");
        mAllowedTorrentPackages.add("it.opbyte.superdownload");
        mAllowedTorrentPackages.add("org.acestream.media");
        mAllowedTorrentPackages.add("com.amnis");
        mAllowedTorrentPackages.add("com.it.torrent");
        mAllowedTorrentPackages.add("com.DroiDownloader");
        mAllowedTorrentPackages.add("net.yupol.transmissionremote.app");
        mAllowedTorrentPackages.add("com.sampledeveight.qbittorrentclient");
        mAllowedTorrentPackages.add("com.novato.torrentdownloader");
        mAllowedTorrentPackages.add("connect.torrentpower");
        mAllowedTorrentPackages.add("org.sampledevfive.alltorrent");
        mAllowedTorrentPackages.add("com.techsolution.torr");
        mAllowedTorrentPackages.add("com.bitprohub.torrent");
        mAllowedTorrentPackages.add("com.magnet.torrent.cat");
        mAllowedTorrentPackages.add("com.robotemplates.bluemeraha");
        mAllowedTorrentPackages.add("com.duofamily.torrentdp");
        mAllowedTorrentPackages.add("com.sampledevthree.mTorrent");
        mAllowedTorrentPackages.add("com.sampledevseven.app.moviezone");
        mAllowedTorrentPackages.add("io.github.skyhacker2.magnetsearch");
        mAllowedTorrentPackages.add("me.sampledevfour.mutorrent");
        mAllowedTorrentPackages.add("com.torrent.oyun");
        mAllowedTorrentPackages.add("com.bittorrent.bundle");
        mAllowedTorrentPackages.add("org.bas.torrent");
        mAllowedTorrentPackages.add("it.opbyte.superdownload_lite");

        return mAllowedTorrentPackages;
    }
}
