/*
 * Prepares game data from the app's expansion (OBB) file and then hands over to AppActivity.
 * checkObbUnZip compares a saved version with the infoVer string; on a match it starts the game,
 * otherwise it clears the old data folder and runs two background passes over the archive:
 * getResNum counts the files and posts CACULATE_FINISHED, whose handler starts unZip on another
 * thread, and unZip posts UPDATE_MSG after each file so the main thread can show a percentage.
 * Only after every entry is written does unZip store the version and start the game; a pass that
 * fails starts the game without it. onCreate itself calls startGame directly.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.util.Log;
import android.widget.TextView;

import com.jiayou.ccylz.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.cocos2dx.util.Util;

public class Splash extends Activity{

    private static final int UPDATE_MSG = 99;

    private Handler handler;

    /**
     * Both counters start at 1, so progress is (1 + files written) / (1 + files counted); with 4
     * files the first write shows 2/5 = 40.00% and the last shows 5/5 = 100.00%.
     */
    private int totalFileNum = 1;
    private int unzipFileNum = 1;

    private static final String EXP_PATH = "/Android/obb/";

    /**
     * Set in onCreate and read by getZipPath for the version code; if the lookup fails it stays
     * null and getZipPath throws NullPointerException.
     */
    public static PackageInfo packageInfo;
    /**
     * Set by unzipObbFile's thread before counting and read later by startUnZipObb, so the unzip
     * pass relies on the count pass having run first.
     */
    private static String writablePath;

    private static final int CACULATE_FINISHED = 98;

    /**
     * Keys in the preferences file named by SETTING_KEY; BIG_VERSION_KEY holds the infoVer of the
     * last completed extraction.
     */
    private static String UNZIP_KEY = "UNZIP_KEY";
    private static String BIG_VERSION_KEY = "big_version_key";
    private static String SETTING_KEY = "shared_setting";

    private TextView initText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            packageInfo = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);// 获取包信息
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_main);

		initText = (TextView)findViewById(R.id.init);
		
		initText.setText(R.string.initTip);

        // Created on the main thread without an explicit Looper, so messages posted from the
        // worker threads are handled on the main thread, where the TextView may be changed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case UPDATE_MSG:
                        // Example: unzipFileNum 3 and totalFileNum 8 give 100 * 3 / 8 = 37.50,
                        // shown after the initTip text with a percent sign.
                        String showStr = getString(R.string.initTip)
                                        + String.format("%.2f", 100 * unzipFileNum * 1.0 / totalFileNum * 1.0) + "%";
                        initText.setText(showStr);
                        break;
                    
                    case CACULATE_FINISHED:
                        // Counting has finished here, so totalFileNum is final before extraction
                        // starts.
                        startUnZipObb();
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };

        startGame();
    }

    public void checkObbUnZip() {
        SharedPreferences settings = getSharedPreferences(SETTING_KEY, Context.MODE_PRIVATE);
        String savedVersion = settings.getString(BIG_VERSION_KEY, "");
        String infoVer = getString(R.string.infoVer);
        // An empty saved value means no extraction has completed, so it never counts as a match.
        if (!"".equals(savedVersion) && infoVer.equals(savedVersion)) {
            startGame();
        } else { //清空之前解压的旧数据
            // The done flag is cleared and the old files deleted before extracting, so a run that
            // stops midway leaves no saved version and is redone on the next check.
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(UNZIP_KEY, false);
            editor.commit();

            String oldPath = getFilesDir().getAbsolutePath() + "/data/";
            Util.deleteDirectory(oldPath);

            unzipObbFile();
        }
    }


    /**
     * Runs on a new thread so reading and writing the whole archive does not block the main
     * thread; on an IOException the game is started without saving the version, so the next check
     * extracts again.
     */
    private void startUnZipObb() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    unZip(getZipPath(), writablePath, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    startGame();
                }
            }
        }).start();
    }

    public void unzipObbFile() {
        new Thread() {
            @Override
            public void run() {
                writablePath = getFilesDir().getAbsolutePath() + "/data/";
                try {
                    getResNum(getZipPath(), writablePath, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    startGame();
                }
            }
        }.start();
    }

    public String getZipPath() {
        // 获取扩展文件存储路径
        StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        // Asks the system to mount the main expansion file; the listener only logs state changes,
        // and the returned path does not depend on the mount result.
        sm.mountObb(getAPKExpansionFiles(this, packageInfo.versionCode, 0)[0], null, new OnObbStateChangeListener() {
            @Override
            public void onObbStateChange(String path, int state) {
                Log.i("OBB", String.format("onObbStateChange:Path [%s] State=%d", path, state));
                if (state == OnObbStateChangeListener.ERROR_COULD_NOT_MOUNT) {
                    Log.i("OBB", "THIS IS THE ERROR I GET");
                }
            }
        });
        // getAPKExpansionFiles is called with patch version 0, so at most the main file is listed;
        // if it is missing the array is empty and index 0 throws ArrayIndexOutOfBoundsException.
        return getAPKExpansionFiles(this, packageInfo.versionCode, 0)[0];
    }

    /**
     * Streams entries one by one into destDir, joining destDir and the entry name by plain
     * concatenation, so destDir must end with a separator, as the "/data/" path does. With
     * isReplace false, existing files and folders are kept.
     */
    @SuppressWarnings("resource")
    public void unZip(String sourceZip, String destDir, boolean isReplace)
            throws IOException {

        byte[] buffer = new byte[10485760]; // 10M数据包
        File srcFile = null;
        File destFile = null;
        FileOutputStream fos = null;

        File rootFile = new File(destDir);

        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        ZipInputStream zis = new ZipInputStream(new FileInputStream(sourceZip));
        ZipEntry zipEntry = zis.getNextEntry();

        while (zipEntry != null) {

            if (zipEntry.isDirectory()) {

                srcFile = new File(destDir + zipEntry.getName());

                System.out.println("zipEntry.getName() isDirectory:" + zipEntry.getName());

                // Entries whose canonical path falls outside destDir are skipped, so names
                // containing .. do not place files elsewhere.
                if (isInsideDir(rootFile, srcFile) && (isReplace || !srcFile.exists())) {
                    srcFile.mkdir(); // 建立文件夹
                }
            } else {
                destFile = new File(destDir + zipEntry.getName());

                if (isInsideDir(rootFile, destFile) && (isReplace || !destFile.exists())) {// 如果允许覆盖文件,直接创建空文件

                    destFile.getParentFile().mkdirs();
                    destFile.createNewFile(); // 创建文件
                    fos = new FileOutputStream(destFile);
                    int count = 0;

                    // zis.read only returns data up to the end of the current entry, so this loop
                    // copies exactly one file before the next getNextEntry.
                    while ((count = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();

                    // Counted only for files actually written, so skipped entries leave the shown
                    // percentage below 100.
                    unzipFileNum += 1;

                    System.out.println("here are some info:" + destDir + zipEntry.getName());
                    System.out.println("here are some info2:" + destDir);
                    System.out.println("here are some info4:" + zipEntry.getName());
                    System.out.println("这里已解压:" + unzipFileNum + "总共:" + totalFileNum + "    " + String.format("%.2f", 100 * unzipFileNum * 1.0 / totalFileNum * 1.0) + "%");
                    Message msg = new Message();
                    msg.what = UPDATE_MSG;
                    handler.sendMessage(msg);
                }
            }

            zipEntry = zis.getNextEntry();
        }
        zis.close();
        SharedPreferences settings = getSharedPreferences(SETTING_KEY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(UNZIP_KEY, true);
        editor.commit();
        String infoVer = getString(R.string.infoVer);
        // The version is stored only after the loop finishes, so a failure while extracting leaves
        // the next check treating the data as stale.
        editor.putString(BIG_VERSION_KEY, infoVer);
        editor.commit();
        startGame();
    }

    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // Comparing against base plus a separator stops a sibling folder from passing as inside:
        // with base /files/data, the path /files/data2/x does not start with /files/data/ and is
        // rejected.
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Reads the whole archive once only to count non-directory entries into totalFileNum, then
     * posts CACULATE_FINISHED; destDir is created but nothing is written, and isReplace is not
     * read.
     */
    public void getResNum(String sourceZip, String destDir, boolean isReplace)
            throws IOException {

        File rootFile = new File(destDir);

        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        ZipInputStream zis = new ZipInputStream(new FileInputStream(sourceZip));
        ZipEntry zipEntry = zis.getNextEntry();
        while (zipEntry != null) {

            if (!zipEntry.isDirectory()) {
                totalFileNum += 1;
            }
            zipEntry = zis.getNextEntry();
        }
        zis.close();
        System.out.println("总共要解压文件:" + totalFileNum + "个！");

        Message msg = new Message();
        msg.what = CACULATE_FINISHED;
        handler.sendMessage(msg);
    }

    /**
     * Lists expansion files under external storage /Android/obb/<package>/, the main one named
     * main.<mainVersion>.<package>.obb, plus a patch file when patchVersion is above 0, keeping
     * only paths that exist as files; with storage not mounted or the folder absent the result is
     * empty.
     */
    static String[] getAPKExpansionFiles(Context ctx, int mainVersion,
                                         int patchVersion) {
        String packageName = ctx.getPackageName();
        Vector<String> ret = new Vector<String>();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Build the full path to the app's expansion files

            File root = Environment.getExternalStorageDirectory();

            File expPath = new File(root.toString() + EXP_PATH + packageName);

            // Check that expansion file path exists
            if (expPath.exists()) {
                if (mainVersion > 0) {
                    String strMainPath = expPath + File.separator + "main."
                            + mainVersion + "." + packageName + ".obb";
                    System.out.println("strMainPath is " + strMainPath);
                    File main = new File(strMainPath);
                    if (main.isFile()) {
                        ret.add(strMainPath);
                    }
                }
                if (patchVersion > 0) {
                    String strPatchPath = expPath + File.separator + "patch."
                            + mainVersion + "." + packageName + ".obb";
                    File main = new File(strPatchPath);
                    if (main.isFile()) {
                        ret.add(strPatchPath);
                    }
                }
            }
        }

        System.out.println("the array number is " + ret.size());

        String[] retArray = new String[ret.size()];
        ret.toArray(retArray);
        return retArray;
    }

    /**
     * Finishing here removes the splash from the back stack, so Back from the game does not return
     * to it.
     */
    public void startGame() {
        Intent i = new Intent(this, AppActivity.class);
        startActivity(i);
        this.finish();
    }

}
