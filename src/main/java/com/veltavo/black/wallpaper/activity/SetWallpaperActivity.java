/*
 * Shows one wallpaper full screen from intent extras and lets the user reload it, download it,
 * save it, mark it as a favorite, report it or toggle its zoom. onCreate builds the Wallp, wires
 * every button to onClick, sets the star from the favorites table, loads each ad type whose id in
 * the stored AppConfig is non-empty, and prepares the ad dialog. The download and save paths first
 * check whether rewardedAd or videoAd has been set; if so they open the ad dialog instead of
 * acting at once. On older Android, saving may go through a storage permission request with code
 * 1, whose answer comes back through onRequestPermissionsResult.
 */
package com.veltavo.black.wallpaper.activity;

import download.ImageDownloadTask;

import tasks.DelayedTask;

import compat.PermissionRequester;

import results.ResultObserver;

import interstitial.InterstitialAd;

import com.squareup.picasso.Picasso;

import app.util.DataRepository;

import app.listeners.AdGateClickListener;
import app.listeners.AdLoadCallback;
import app.listeners.DialogActionListener;
import app.listeners.ReportDialogClickListener;
import app.listeners.ReportReasonListener;
import app.listeners.RewardedAdCallback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import adcallbacks.AdLoadListener;

import data.AppContextInitializer;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.AppConfig;
import com.veltavo.black.wallpaper.model.DaoSession;
import com.veltavo.black.wallpaper.model.Wallp;
import com.veltavo.black.wallpaper.model.WallpDao;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import app.util.InterstitialHolder;

import appcompat.BaseActivity;

import permissions.PermissionChecker;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import adrequest.AdRequestBuilder;

import ads.AdRequestWrapper;
import ads.AdManagerHolder;
import ads.AdManager;

public class SetWallpaperActivity extends BaseActivity implements View.OnClickListener, Serializable {

    /**
     * Zero, used in several roles: the flipper's first child, the base for the
     * ReportDialogClickListener modes (0 cancel, 1 submit, 2 ad dialog button), the grant-result
     * index, and the transparent dialog background colour.
     */
    public static final int START_INDEX = 0;
    /**
     * Built from the intent extras in onCreate; if "id" is missing the activity finishes before
     * any view uses it.
     */
    public Wallp wallpaper;
    public Dialog adDialog;
    public Dialog reportDialog;
    public String reportMessage;
    public String reportText;
    public FrameLayout adContainer;
    public boolean isImageLoaded;
    public boolean isDownloading;
    public Button adDialogButton;
    public ProgressDialog progressDialog;
    public DataRepository imageStore;
    public ViewFlipper viewFlipper;
    public ImageView wallpaperView;
    public ImageButton favoriteButton;
    public AppContextInitializer daoManager;
    public AdManagerHolder adController;
    public RewardedAd videoAd;
    public RewardedInterstitialAd rewardedAd;
    public AppConfig appConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        adDialog = new Dialog(this);
        // Held through a WeakReference, so the repository does not on its own keep this activity
        // reachable.
        imageStore = new DataRepository(28, new WeakReference(this));
        daoManager = AppContextInitializer.getInstance(this);

        // Only "id" is checked, but "image" must also be present, because its value is
        // dereferenced for the report text below.
        if (getIntent().hasExtra("id")) {
            wallpaper = new Wallp();
            wallpaper.setImage_m(getIntent().getStringExtra("image_m"));
            wallpaper.setImage(getIntent().getStringExtra("image"));
            wallpaper.setThumb(getIntent().getStringExtra("thumb"));
            String string = getIntent().getStringExtra("titleCategory");
            String string2 = getIntent().getStringExtra("image");
            // For an image value of "a/b/pic.jpg", lastIndexOf gives the last slash and substring
            // keeps it, producing "Report this image id (/pic.jpg)"; a value with no slash gives
            // -1, which substring rejects.
            reportMessage = "Report this image id (" + string2.substring(string2.lastIndexOf("/")) + ")";
            reportMessage = text.StringUtils.appendAll(new StringBuilder(), reportMessage, " Category : ", string);
        } else {
            finish();
            return;
        }

        ImageButton scaleButton = findViewById(R.id.imgbuttonZoom);
        Button applyButton = findViewById(R.id.buttonApply);
        wallpaperView = findViewById(R.id.imageViewDetail);
        reportDialog = new Dialog(this);
        viewFlipper = findViewById(R.id.viewFlipperSetWallpaper);
        favoriteButton = findViewById(R.id.imgbuttonFav);
        Button downloadButton = findViewById(R.id.buttonDownload);
        ImageButton flagButton = findViewById(R.id.imgbuttonFlag);
        ImageButton saveButton = findViewById(R.id.imgbuttonDownload);
        ImageButton backButton = findViewById(R.id.imgbuttonBack);
        saveButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        flagButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);

        ImageButton favButtonRef = favoriteButton;
        String image = wallpaper.getImage();
        // A count of zero means the image is not yet stored as a favorite, so the empty star
        // shows; any other count shows the filled star.
        int i = daoManager.countByImage(image) == 0L ? R.drawable.ic_default_star : R.drawable.ic_is_star;
        favButtonRef.setImageResource(i);

        DataRepository appConfigParams = DataRepository.getInstance(this);
        this.adContainer = findViewById(R.id.adContainer);
        // When the config table has no rows, no ads load and appConfig stays null, which also
        // turns off the interstitial branch in onClick.
        boolean isEmpty = ((DaoSession) appConfigParams.payload).getAppConfigDao().count() == 0L;
        if (!isEmpty) {
            AppConfig config = appConfigParams.getAppConfig();
            appConfig = config;
            if (config != null) {
                // Each ad type is requested only when its configured id is non-empty, so one
                // config can enable any mix of interstitial, rewarded interstitial, rewarded video
                // and banner.
                if (!config.getInterstitialId().isEmpty()) {
                    String interstitialId = appConfig.getInterstitialId();
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13);
                    AdRequestWrapper adRequest = new AdRequestWrapper(adRequestBuilder);
                    InterstitialAd.load(this, interstitialId, adRequest, new AdLoadListener());
                }
                if (!appConfig.getRewardedInterstitialAd().isEmpty()) {
                    String rewardedInterstitialAd = appConfig.getRewardedInterstitialAd();
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13);
                    AdRequestWrapper adRequest = new AdRequestWrapper(adRequestBuilder);
                    RewardedInterstitialAd.load(this, rewardedInterstitialAd, adRequest, new RewardedAdCallback(this, 0));
                }
                if (!appConfig.getVideoId().isEmpty()) {
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13);
                    AdRequestWrapper adRequest = new AdRequestWrapper(adRequestBuilder);
                    RewardedAd.load(this, appConfig.getVideoId(), adRequest, new AdLoadCallback(this));
                }
                if (!appConfig.getBannerId().isEmpty()) {
                    // The banner work is posted to the container's message queue, so it runs on
                    // the UI thread after onCreate returns, not during it.
                    adContainer.post(new DelayedTask(11, this));
                }
            }
        }

        // Bottom sheet style dialog shown before a rewarded ad
        adDialog.setContentView(R.layout.custom_dialog_ad);
        ImageButton adButton = adDialog.findViewById(R.id.buttonBtn);
        adDialogButton = adDialog.findViewById(R.id.buttonNext);
        TextView messageTv = adDialog.findViewById(R.id.tvTitle);
        TextView titleTv = adDialog.findViewById(R.id.tvMessage);
        // Mode 2 separates this button's action from the report dialog's cancel (0) and submit (1)
        // actions, which use the same listener class.
        adButton.setOnClickListener(new ReportDialogClickListener(this, START_INDEX + 2));
        messageTv.setText(R.string.message_ad_native_dialog);
        titleTv.setText(R.string.title_ad_native_dialog);
        adDialogButton.setText(R.string.ok_btn_text);
        // START_INDEX != 0 is false, so back presses and outside taps do not close this dialog and
        // the user must use its buttons.
        adDialog.setCancelable(START_INDEX != 0);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current attributes are copied first because setAttributes replaces the whole set;
        // only the width is changed to full screen width.
        layoutParams.copyFrom(adDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        adDialog.getWindow().setAttributes(layoutParams);
        adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(START_INDEX));
        adDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Runs last, after all views and listeners are in place.
        applyWallpaper();
    }

    /**
     * Shows the flipper's first child, loads the image URL into the detail view through Picasso
     * with a ResultObserver callback, hides the action bar and switches the window to full screen.
     * The Apply button calls it again, which reloads the image.
     */
    public final void applyWallpaper() {
        viewFlipper.setDisplayedChild(START_INDEX);
        Picasso.with(getApplicationContext()).load(wallpaper.getImage()).into(wallpaperView, new ResultObserver(20, this));
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reuses one ProgressDialog across calls, creating it only on the first call, and shows it
     * only while the activity is not finishing; the download task starts either way.
     */
    public final void downloadWallpaper() {
        if (!isFinishing()) {
            String string = getString(R.string.download_progress_message);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(string);
            progressDialog.show();
        }
        new ImageDownloadTask(1, this).execute(wallpaper.getImage());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonApply:
                applyWallpaper();
                return;
            case R.id.buttonDownload:
                // With a rewarded interstitial set, the download waits behind the ad dialog; the
                // false flag sets this gate apart from the save gate below, which passes true.
                if (rewardedAd != null) {
                    adDialogButton.setOnClickListener(new AdGateClickListener(this, false));
                    adDialog.show();
                    return;
                }
                downloadWallpaper();
                AppConfig config = appConfig;
                if (config != null && !config.getInterstitialId().isEmpty()) {
                    // The interstitial is held in a shared static field; while it is null nothing
                    // is shown and the download already started goes on alone.
                    InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                        return;
                    }
                    return;
                }
                return;
            case R.id.imgbuttonBack:
                onBackPressed();
                return;
            case R.id.imgbuttonDownload:
                if (videoAd != null) {
                    adDialogButton.setOnClickListener(new AdGateClickListener(this, true));
                    adDialog.show();
                    return;
                } else {
                    saveWallpaper();
                    return;
                }
            case R.id.imgbuttonFav:
                AppContextInitializer dao = daoManager;
                String image = wallpaper.getImage();
                // Toggles the favorite: a zero count inserts the current Wallp and fills the star,
                // any other count deletes the matching rows and clears it.
                if (dao.countByImage(image) == 0L) {
                    AppContextInitializer appContextInitializer = daoManager;
                    Wallp wallp = wallpaper;

                    appContextInitializer.daoSession.getWallpDao().insert(wallp);

                    favoriteButton.setImageResource(R.drawable.ic_is_star);
                    if (!isFinishing()) {
                        // The confirmation is skipped while finishing, because a dialog cannot be
                        // shown on a window that is going away.
                        new AlertDialog.Builder(this).setIcon(R.drawable.ic_star).setTitle(R.string.text_added_favorite).setNegativeButton(R.string.ok, null).create().show();
                        return;
                    }
                    return;
                } else {
                    Cursor cursor = dao.daoSession.getDatabase()
                            .rawQuery("DELETE FROM Wallpaper WHERE " + WallpDao.Properties.Image.columnName + " LIKE ?",
                                    new String[]{image});
                    // rawQuery does not run a statement until its cursor is first moved, so this
                    // step is what carries out the DELETE; close then frees the cursor.
                    cursor.moveToNext();
                    cursor.close();
                    favoriteButton.setImageResource(R.drawable.ic_default_star);
                    return;
                }
            case R.id.imgbuttonFlag:
                if (!isFinishing()) {
                    reportDialog.setContentView(R.layout.report_dialog_note);
                    RadioGroup messageRadioGroup = reportDialog.findViewById(R.id.message_radio_group);
                    TextView reportMessageTv = reportDialog.findViewById(R.id.reportDescription);
                    Button cancelButton = reportDialog.findViewById(R.id.reportCancel);
                    // Looked up inside the dialog, so this id resolves to the dialog's submit
                    // button, not the activity's flag button with the same id.
                    Button reportSubmitButton = reportDialog.findViewById(R.id.imgbuttonFlag);
                    // Submit starts disabled; the reason listener is given this button along with
                    // the radio group's changes.
                    reportSubmitButton.setEnabled(false);
                    reportMessageTv.setText(reportMessage);
                    messageRadioGroup.setOnCheckedChangeListener(new ReportReasonListener(this, reportSubmitButton));
                    cancelButton.setOnClickListener(new ReportDialogClickListener(this, START_INDEX));
                    reportSubmitButton.setOnClickListener(new ReportDialogClickListener(this, START_INDEX + 1));
                    reportDialog.show();
                    return;
                }
                return;
            case R.id.imgbuttonZoom:
                ImageView imageView = wallpaperView;
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_CENTER;
                // Toggles between two modes: from any mode other than CENTER_CROP it switches to
                // CENTER_CROP, and from CENTER_CROP it switches to FIT_CENTER.
                if (imageView.getScaleType() != scaleType) {
                    scaleType2 = scaleType;
                }
                imageView.setScaleType(scaleType2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Code 1 is the request code saveWallpaper uses, so other requests are ignored here.
        if (i != 1) {
            return;
        }
        // A grant value of 0 means the permission was granted; an empty result, which Android
        // gives when the request is interrupted, is handled like a denial.
        if (iArr.length > 0 && iArr[START_INDEX] == 0) {
            saveWallpaper();
        } else if (!isFinishing()) {
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_image).setTitle(R.string.permission_required).setMessage(R.string.permission_message).setNegativeButton(R.string.cancel, new DialogActionListener(START_INDEX, this)).create().show();
        }
    }

    /**
     * Every path ends in either a download through imageStore or a permission request. The file
     * name is the current time in milliseconds turned into a string, for example 1234567890123
     * becomes "1234567890123".
     */
    public final void saveWallpaper() {
        // Scoped storage needs no write permission from Android 11 on
        if (Build.VERSION.SDK_INT >= 30) {
            DataRepository downloader = imageStore;
            String image = wallpaper.getImage();
            StringBuilder append = new StringBuilder().append("");
            append.append(System.currentTimeMillis());
            downloader.downloadWallpaper(this, image, append.toString());
            return;
        }
        // Below Android 11 the write permission is needed; a result of 0 means it is already
        // granted, so the download runs now.
        if (PermissionChecker.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            DataRepository downloader2 = imageStore;
            String image2 = wallpaper.getImage();
            StringBuilder append2 = new StringBuilder().append("");
            append2.append(System.currentTimeMillis());
            downloader2.downloadWallpaper(this, image2, append2.toString());
            return;
        }
        // The answer comes back to onRequestPermissionsResult under code 1, which calls this
        // method again once it is granted.
        PermissionRequester.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    @Override
    public final void onPause() {
        // adController is only set outside this class's shown code, so each lifecycle hook checks
        // it for null; it pauses before super.onPause and resumes after super.onResume.
        AdManager controller = adController;
        if (controller != null) {
            controller.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdManager controller = adController;
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // Destroys the ad first, then dismisses a dialog that is still showing so it is not left
        // attached to a destroyed window.
        AdManager controller = adController;
        if (controller != null) {
            controller.destroy();
        }
        Dialog dialog = progressDialog;
        // The dialog is dismissed only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
