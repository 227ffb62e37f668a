/*
 * Runs the app's home screen: a banner ad plus a preloaded interstitial, OneSignal notification
 * handlers, gallery and camera buttons that pass the chosen image URI to ActivityEdit, and a grid
 * of recommended apps built from a downloaded XML feed. Whether the device is online decides which
 * recommendation rows are visible. DownloadXML fetches and parses the feed off the main thread
 * into the shared nodelist field, then reads its first item on the main thread to fill names, link
 * and icon fields and start one DownLoadImageTask per icon. The settings and exit dialogs are
 * built once during onCreate and only shown later.
 */
package com.dradevik.appname;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ais.application.AdApplication;
import com.aispermission.PermissionUtils;
import com.arthisoftlib.AISCommon;
import com.arthisoftlib.ArthisoftActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The activity is itself the click listener for the three LinearLayouts registered in DefineViews,
 * and onClick tells them apart by view id.
 */
public class ActivityHome extends ArthisoftActivity implements OnClickListener {

	/**
	 * urlapp1 to urlapp12 are filled from the feed's link1 to link12 tags in
	 * DownloadXML.onPostExecute and are read only when an icon is tapped, so they stay null until
	 * the feed has been parsed.
	 */
	public String urlapp1;
	public String urlapp2;
	public String urlapp3;
	public String urlapp4;
	public String urlapp5;
	public String urlapp6;
	public String urlapp7;
	public String urlapp8;
	public String urlapp9;
	public String urlapp10;
	public String urlapp11;
	public String urlapp12;
	/**
	 * urlicon1 to urlicon12 come from the feed's img1 to img12 tags, and each one is passed to a
	 * DownLoadImageTask as the address of an icon bitmap.
	 */
	public String urlicon1;
	public String urlicon2;
	public String urlicon3;
	public String urlicon4;
	public String urlicon5;
	public String urlicon6;
	public String urlicon7;
	public String urlicon8;
	public String urlicon9;
	public String urlicon10;
	public String urlicon11;
	public String urlicon12;
	public String urlapp13;
	public String urlapp14;
	public String urlapp15;
	public String urlapp16;
	public String urlapp17;
	public String urlapp18;
	public String urlapp19;
	public String urlapp20;
	public String urlapp21;
	public String urlicon13;
	public String urlicon14;
	public String urlicon15;
	public String urlicon16;
	public String urlicon17;
	public String urlicon18;
	public String urlicon19;
	public String urlicon20;
	public String urlicon21;

	private TextView text1;
	/**
	 * nameapp1 to nameapp12 are bound in onCreate before the feed task starts; feed text is
	 * appended to whatever text the layout already gives them.
	 */
	private TextView nameapp1,nameapp2,nameapp3,nameapp4,nameapp5,nameapp6,nameapp7,nameapp8,nameapp9,nameapp10,nameapp11,nameapp12,nameapp13,nameapp14,nameapp15,nameapp16,nameapp17,nameapp18,nameapp19,nameapp20,nameapp21;

	private static String LOG_TAG = "EXAMPLE";
	/**
	 * Written by DownloadXML.doInBackground on a worker thread and read by onPostExecute on the
	 * main thread; AsyncTask runs onPostExecute only after doInBackground returns, so the read
	 * sees the write. It stays null if the download or the parse throws.
	 */
	NodeList nodelist;

	private AdRequest request;
	private InterstitialAd mInterstitialAd;

	/**
	 * PICK_GALLERY and PICK_CAMERA are the codes that onActivityResult switches on, so they must
	 * stay distinct from each other and from any other request code this activity uses.
	 */
	private final int PICK_GALLERY = 110;
	private final int PICK_CAMERA = 120;
	private final int RESULT_CROP = 115;

	AdApplication myApp;
	ProgressDialog pDialog;

	/**
	 * Assigned at the start of onCreate, before DefineViews and the dialog builders run, because
	 * those pass it to AISCommon and AdApplication.
	 */
	protected ActivityHome context;

	/**
	 * These fields hold the ids ending in 00 plus home_settings. onCreate also declares local
	 * ImageButtons named home_gallery and home_camera for other ids, and those locals shadow these
	 * fields inside onCreate.
	 */
	private LinearLayout home_settings, home_camera, home_gallery;
	private Dialog dialog_settings, dialog_exit_alert;
	/**
	 * Computed once in DialogSettings and DialogExitAlert and applied each time the matching
	 * dialog is shown.
	 */
	private WindowManager.LayoutParams lp_dialog_settings,
			lp_dialog_exit_alert;

	private AdView mAdView;
	/**
	 * Decides in onDestroy whether myApp.destroy runs; the field starts as false.
	 */
	boolean isNeedToShowHomeAd;

	/**
	 * checkPermissions walks this array and asks only for the entries not yet granted.
	 */
	String[] permissions = {Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.MANAGE_MEDIA};

	/*** XML file URL ***/
	String URLXML = "http://feeds.example/app_xml/app_list/app2.xml";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: context must be set before DefineViews, which calls loadAd with it,
		// and before the two dialog builders, which create AISCommon(context).
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home5);
		context = this;

		DefineViews();
		DialogSettings();
		DialogExitAlert();





		// Runtime permission requests exist only from API 23 (M); on older versions permissions
		// are granted at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkPermissions(0);  // request runtime permissions
		}

		// The banner starts loading at once; the interstitial is only preloaded here and reloads
		// itself after each dismissal.
		mAdView =  findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		//Interstitial Admob Ad
		InterstitialAdmob_Load();



		//		Onesignal Code
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

		// NOTE: Replace the below with your own ONESIGNAL_APP_ID
		OneSignal.setAppId("");

		// Initialize OneSignal after setting the setAppId and other OneSignal 1st party functions
		OneSignal.initWithContext(this);

		// Logs the opened notification and does nothing else.
		OneSignal.setNotificationOpenedHandler(result -> {
			// Log output: OSNotificationOpenedResult: ..
			OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "OSNotificationOpenedResult result: " + result.toString());
		});

		// Handles a notification that arrives while the app is in the foreground.
		OneSignal.setNotificationWillShowInForegroundHandler(event -> {
			// Log output: NotificationWillShowInForegroundHandler fired! with notification event: ..
			OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "NotificationWillShowInForegroundHandler fired! " + "with notification event: " + event.toString());
			OSNotification notification = event.getNotification();
			notification.getAdditionalData();

			// Call complete with an OSNotification object so the notification is shown.
			event.complete(notification);
		});





		/************************************************************************/
		LinearLayout recrow1 = findViewById(R.id.recomment_row1);
		LinearLayout recrow2 = findViewById(R.id.recomment_row2);
		LinearLayout recrow3 = findViewById(R.id.recomment_row3);
		LinearLayout recrow4 = findViewById(R.id.recomment_row4);
		LinearLayout recrow5 = findViewById(R.id.recomment_row5);

		// Online: feed rows 1 to 3 are shown and rows 4 and 5, which use fixed package ids from
		// string resources, are hidden. Offline: the reverse.
		if (AppStatus.getInstance(getApplicationContext()).isOnline()) {
			recrow1.setVisibility(View.VISIBLE);
			recrow2.setVisibility(View.VISIBLE);
			recrow3.setVisibility(View.VISIBLE);
			recrow4.setVisibility(View.GONE);
			recrow5.setVisibility(View.GONE);
		} else {

			recrow1.setVisibility(View.GONE);
			recrow2.setVisibility(View.GONE);
			recrow3.setVisibility(View.GONE);
			recrow4.setVisibility(View.VISIBLE);
			recrow5.setVisibility(View.VISIBLE);

		}

		// These views must be bound before DownloadXML is started, because its onPostExecute
		// appends text to them.
		nameapp1 = findViewById(R.id.nameapp1);
		nameapp2 = findViewById(R.id.nameapp2);
		nameapp3 = findViewById(R.id.nameapp3);
		nameapp4 = findViewById(R.id.nameapp4);
		nameapp5 = findViewById(R.id.nameapp5);
		nameapp6 = findViewById(R.id.nameapp6);
		nameapp7 = findViewById(R.id.nameapp7);
		nameapp8 = findViewById(R.id.nameapp8);
		nameapp9 = findViewById(R.id.nameapp9);
		nameapp10 = findViewById(R.id.nameapp10);
		nameapp11 = findViewById(R.id.nameapp11);
		nameapp12 = findViewById(R.id.nameapp12);


		// Each AsyncTask instance can be executed only once, so a new DownloadXML is created here.
		// Its background step downloads and parses the feed, and its main-thread step fills the
		// grid.
		new DownloadXML().execute(URLXML);

		/** Rate app button **/
		ImageButton rateapp = findViewById(R.id.rateapp);
		rateapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Builds the rate dialog each time the button is tapped; the positive button opens
				// the store page and the negative button only cancels.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ActivityHome.this);
				builder.setCancelable(true);
				builder.setTitle(getResources().getString(
						R.string.thankyoutitle));
				builder.setIcon(R.drawable.ic_launcher);
				builder.setMessage(getResources().getString(
						R.string.msg_rateapp));
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton(
						"   "
								+ getResources().getString(
										R.string.msg_rateabutton) + "   ",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// The market scheme is tried first; if no app can handle it,
								// ActivityNotFoundException falls back to the same page over http
								// in a browser.
								String pname = getPackageName();

								try {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id="
													+ pname)));
								} catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ pname)));
								}

							}
						});
				builder.setNegativeButton(
						"   "
								+ getResources().getString(
										R.string.msg_ratelater) + "   ",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});

				final AlertDialog dialog = builder.create();

				// The title feature must be requested after create and before show, or the request
				// throws.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				WindowManager.LayoutParams wmlp = dialog.getWindow()
						.getAttributes();
				// With CENTER_VERTICAL gravity, y=180 shifts the dialog 180 pixels from the
				// centred position.
				wmlp.gravity = Gravity.CENTER_VERTICAL;
				wmlp.y = 180;

				dialog.show();

			}

		});

		// This button opens the picker directly, without the PermissionUtils step that the
		// home_gallery00 path in onClick goes through.
		ImageButton home_gallery = findViewById(R.id.home_gallery);
		home_gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, PICK_GALLERY);

			}

		});

		ImageButton home_camera = findViewById(R.id.home_camera);
		home_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera result comes back through onActivityResult under PICK_CAMERA.
				new AISCommon(context).getImageFromCamera(PICK_CAMERA);

			}

		});

		// Offline tiles 1 to 6 each show a no-internet toast and then open the store page for a
		// package id taken from a string resource.
		ImageView appoffline1 = findViewById(R.id.appoffline1);
		appoffline1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link1))));
			}
		});

		ImageView appoffline2 = findViewById(R.id.appoffline2);
		appoffline2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link2))));
			}
		});

		ImageView appoffline3 = findViewById(R.id.appoffline3);
		appoffline3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link3))));

			}
		});

		ImageView appoffline4 = findViewById(R.id.appoffline4);
		appoffline4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link4))));
			}
		});

		ImageView appoffline5 = findViewById(R.id.appoffline5);
		appoffline5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link5))));
			}
		});

		ImageView appoffline6 = findViewById(R.id.appoffline6);
		appoffline6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(ActivityHome.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.reccoment_app_link6))));
			}
		});



	}//End of OnCreate

	/************* Interstitial Ad Mob ********************/
	private void InterstitialAdmob_Load() {

		// A fresh AdRequest is built for each load.
		AdRequest request = new AdRequest.Builder().build();

		InterstitialAd.load(this,getResources().getString(R.string.interstitial_unit_id), request,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// An interstitial can be shown only once, so dismissing it triggers
						// InterstitialAdmob_Load again; this keeps a fresh ad in mInterstitialAd.
						mInterstitialAd = interstitialAd;
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdDismissedFullScreenContent() {
								super.onAdDismissedFullScreenContent();
								InterstitialAdmob_Load();
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Setting the field to null marks that no ad is ready.
						mInterstitialAd = null;
					}
				});
	}


	/**
	 * myApp must be assigned before loadAd, which calls methods on it.
	 */
	private void DefineViews() {

		myApp = (AdApplication) getApplication();
		loadAd();

		home_camera = findViewById(R.id.home_camera00);
		home_gallery = findViewById(R.id.home_gallery00);
		home_settings = findViewById(R.id.home_settings);

		home_camera.setOnClickListener(this);
		home_gallery.setOnClickListener(this);
		home_settings.setOnClickListener(this);

	}

	@Override
	public void onClick(final View v) {
		// Debounce: the tapped view is disabled for 1500 ms and the Handler, created on the main
		// thread, re-enables it there. A second tap 0.5 s after the first is ignored.
		v.setEnabled(false);

		Handler handler = new Handler();
		Runnable r = new Runnable() {

			@Override
			public void run() {
				v.setEnabled(true);
			}
		};

		handler.postDelayed(r, 1500);

		int id = v.getId();
		if (id == R.id.home_gallery00) {
			// The picker opens only when PermissionUtils reports code 24 as granted; a denial does
			// nothing.
			PermissionUtils.requestPermission(context, 24, new PermissionUtils.OnRequestedPermissionListener() {
				@Override
				public void onPermissionResult(int requestCode, boolean granted) {
					if (requestCode == 24 && granted) {
						Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PICK_GALLERY);

					}
				}
			});

		} else if (id == R.id.home_camera00) {
			new AISCommon(context).getImageFromCamera(PICK_CAMERA);

		} else if (id == R.id.home_settings) {

			ShowSettings();

		}

	}

	/**
	 * Called from DefineViews and again from every onResume, so the ad is re-attached to adLayout
	 * each time the activity returns to the foreground. The loaded listener ignores its result.
	 */
	void loadAd() {
		LinearLayout adLayout = findViewById(R.id.adLayout);
		myApp.setAdToLayout(adLayout, context);

		myApp.setOnAdLoadedListener(new AdApplication.AdLoadedListener() {

			@Override
			public void onAdLoaded(boolean loaded) {

			}
		});
	}

	private void DialogSettings() {

		dialog_settings = new Dialog(this);
		dialog_settings.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_settings.setContentView(R.layout.dialog_settings);

		LinearLayout ll_st_more = dialog_settings
				.findViewById(R.id.ll_st_more);
		LinearLayout ll_st_like = dialog_settings
				.findViewById(R.id.ll_st_like);
		LinearLayout ll_st_rate = dialog_settings
				.findViewById(R.id.ll_st_rate);

		ll_st_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.showMoreApps(context);
				dialog_settings.cancel();
			}
		});

		ll_st_like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.likeOnFacebook(context);
				dialog_settings.cancel();
			}
		});

		ll_st_rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myApp.rateApp(context);
				dialog_settings.cancel();

			}
		});

		// Starts from the window's current attributes so that only width and height change. For a
		// 1080x1920 screen: width 1080 - 1080/4 = 810, height 1920/3 = 640, both using integer
		// division.
		lp_dialog_settings = new WindowManager.LayoutParams();
		lp_dialog_settings.copyFrom(dialog_settings.getWindow().getAttributes());

		int[] screenSize = new AISCommon(context).getScreenSizeInPixels();
		lp_dialog_settings.width = screenSize[0] - (screenSize[0] / 4);
		lp_dialog_settings.height = screenSize[1] / 3;
	}

	private void ShowSettings() {

		// The layout params and transparent background are applied after show, once the dialog
		// window is in place.
		dialog_settings.show();
		dialog_settings.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_settings.getWindow().setAttributes(lp_dialog_settings);

	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity; it only shows the exit dialog, and finish happens
		// through that dialog's done button.
		ShowExitAlert();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// myApp.destroy runs unless isNeedToShowHomeAd has been set to true.
		if(!isNeedToShowHomeAd){
			myApp.destroy();
		}
	}

	/**
	 * Returns the text of the first descendant element with this tag, read as the value of that
	 * element's first child. If the tag is absent or the element is empty, an item(0) call yields
	 * null and a NullPointerException follows; in onPostExecute that lands in the catch, so every
	 * assignment after it is skipped.
	 */
	private static String getNode(String sTag, Element eElement) {

		return eElement.getElementsByTagName(sTag).item(0).getChildNodes()
				.item(0).getNodeValue();

	}

	private void DialogExitAlert() {

		dialog_exit_alert = new Dialog(this);
		dialog_exit_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_exit_alert.setContentView(R.layout.dialog_exit_alert);

		TextView tv_dialog_alert_message = dialog_exit_alert
				.findViewById(R.id.tv_dialog_alert_message);
		tv_dialog_alert_message.setText(getResources().getString(
				R.string.alt_message_exit));
		LinearLayout ll_dialog_alert_done = dialog_exit_alert
				.findViewById(R.id.ll_dialog_alert_done);
		LinearLayout ll_dialog_alert_cancel = dialog_exit_alert
				.findViewById(R.id.ll_dialog_alert_cancel);

		ll_dialog_alert_done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// finish() ends the activity, and the cancel call that follows closes the dialog.
				finish();
				dialog_exit_alert.cancel();

			}
		});
		ll_dialog_alert_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_exit_alert.cancel();

			}
		});

		lp_dialog_exit_alert = new WindowManager.LayoutParams();
		lp_dialog_exit_alert.copyFrom(dialog_exit_alert.getWindow()
				.getAttributes());

		// The size is worked out the same way as in DialogSettings: three quarters of the screen
		// width and one third of its height.
		int[] screenSize = new AISCommon(context).getScreenSizeInPixels();
		lp_dialog_exit_alert.width = screenSize[0] - (screenSize[0] / 4);
		lp_dialog_exit_alert.height = screenSize[1] / 3;
	}

	private void ShowExitAlert() {
		dialog_exit_alert.show();
		dialog_exit_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_exit_alert.getWindow().setAttributes(lp_dialog_exit_alert);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.e("CHECK_ONACTIVITY", "ON_ACTIVITY_FOR_RESULT");

		// Cancelled or failed picks are ignored; only RESULT_OK results lead to ActivityEdit.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case PICK_GALLERY: {
				// The picker's content URI goes to ActivityEdit as a string under the key
				// IMAGEURI.
				Uri selectedImage = data.getData();

				Intent toStart = new Intent(ActivityHome.this,ActivityEdit.class);
				toStart.putExtra("IMAGEURI", selectedImage.toString());
				startActivity(toStart);

				break;
			}
			case PICK_CAMERA: {

				Log.e("NOTNULL", "NOT_NULL_CAMERA");

				// The camera path reads no data from the result Intent and instead takes its URI
				// from getContentUriForCamera on a new AISCommon.
				AISCommon aisCommon = new AISCommon(context);
				String imagePath = aisCommon.getContentUriForCamera().toString();

				Intent toStart = new Intent(ActivityHome.this, ActivityEdit.class);
				toStart.putExtra("IMAGEURI", imagePath);
				startActivity(toStart);

				break;
			}

			}// SWITCH_ENDS

		}// RESULT_OK
	}

	/*** Request runtime permissions ***/
	private boolean checkPermissions(int myREQUEST_CODE) {

		// Collects only the permissions not yet granted. If any are missing, it requests them with
		// myREQUEST_CODE and returns false, and the answer arrives in onRequestPermissionsResult;
		// if none are missing, it returns true and requests nothing.
		List<String> listPermissionsNeeded = new ArrayList<>();

		for (String p : permissions) {
			int result = ContextCompat.checkSelfPermission(this, p);
			if (result != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(p);
			}
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), myREQUEST_CODE);
			return false;
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 100 is matched; results for any other code fall through with no
		// action.
		switch (requestCode) {
			case 100: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0) {
					int permissionCheck = grantResults[0];
				}
				return;
			}

		}
	}

	/**
	 * Downloads the recommendations feed on a worker thread, then fills the grid on the main
	 * thread.
	 */
	private class DownloadXML extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(String... Url) {
			try {
				// Only the first argument passed to execute is used.
				URL url = new URL(Url[0]);
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not expand entity references from the downloaded document
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(new InputSource(url.openStream()));
				// normalize merges adjacent text nodes, so getNode's first-child read returns a
				// tag's whole text rather than a fragment.
				doc.getDocumentElement().normalize();

				// Store all the nodes (here, "item") in a nodelist
				nodelist = doc.getElementsByTagName("item");

			} catch (Exception e) {
				// String.valueOf turns a null exception message into the text "null" before it is
				// logged.
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void args) {
			try {
				// Read the first item and display its information
				Element firstElement;
				// Only the first item is read. If nodelist is null or has no items, node is null,
				// the exception is caught below, and the views stay as they were.
				Node node = nodelist.item(0);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					firstElement = (Element) node;
					String id1 = getNode("id1", firstElement);
					// The feed value is appended to the TextView's current text rather than
					// replacing it.
					nameapp1.setText(nameapp1.getText()+ id1);
					String id2 = getNode("id2", firstElement);
					nameapp2.setText(nameapp2.getText()+id2);
					String id3 = getNode("id3", firstElement);
					nameapp3.setText(nameapp3.getText()+id3);
					String id4 = getNode("id4", firstElement);
					nameapp4.setText(nameapp4.getText()+id4);
					String id5 = getNode("id5", firstElement);
					nameapp5.setText(nameapp5.getText()+id5);
					String id6 = getNode("id6", firstElement);
					nameapp6.setText(nameapp6.getText()+id6);
					String id7 = getNode("id7", firstElement);
					nameapp7.setText(nameapp7.getText()+id7);
					String id8 = getNode("id8", firstElement);
					nameapp8.setText(nameapp8.getText()+id8);
					String id9 = getNode("id9", firstElement);
					nameapp9.setText(nameapp9.getText()+id9);
					String id10 = getNode("id10", firstElement);
					nameapp10.setText(nameapp10.getText()+id10);
					String id11 = getNode("id11", firstElement);
					nameapp11.setText(nameapp11.getText()+id11);
					String id12 = getNode("id12", firstElement);
					nameapp12.setText(nameapp12.getText()+id12);


					urlapp1 = getNode("link1", firstElement);
					urlapp2 = getNode("link2", firstElement);
					urlapp3 = getNode("link3", firstElement);
					urlapp4 = getNode("link4", firstElement);
					urlapp5 = getNode("link5", firstElement);
					urlapp6 = getNode("link6", firstElement);
					urlapp7 = getNode("link7", firstElement);
					urlapp8 = getNode("link8", firstElement);
					urlapp9 = getNode("link9", firstElement);
					urlapp10 = getNode("link10", firstElement);
					urlapp11 = getNode("link11", firstElement);
					urlapp12 = getNode("link12", firstElement);


					urlicon1 = getNode("img1", firstElement);
					urlicon2 = getNode("img2", firstElement);
					urlicon3 = getNode("img3", firstElement);
					urlicon4 = getNode("img4", firstElement);
					urlicon5 = getNode("img5", firstElement);
					urlicon6 = getNode("img6", firstElement);
					urlicon7 = getNode("img7", firstElement);
					urlicon8 = getNode("img8", firstElement);
					urlicon9 = getNode("img9", firstElement);
					urlicon10 = getNode("img10", firstElement);
					urlicon11 = getNode("img11", firstElement);
					urlicon12 = getNode("img12", firstElement);

					// Each tile starts its own icon download and reads its urlapp field when
					// tapped, not when the listener is created.
					ImageView iview1 = findViewById(R.id.app1);
					new DownLoadImageTask(iview1).execute(urlicon1);
					iview1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp1)));
						}
					});

					ImageView iview2 = findViewById(R.id.app2);
					new DownLoadImageTask(iview2).execute(urlicon2);
					iview2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp2)));
						}
					});

					ImageView iview3 = findViewById(R.id.app3);
					new DownLoadImageTask(iview3).execute(urlicon3);
					iview3.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp3)));
						}
					});

					ImageView iview4 = findViewById(R.id.app4);
					new DownLoadImageTask(iview4).execute(urlicon4);
					iview4.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp4)));
						}
					});

					ImageView iview5 = findViewById(R.id.app5);
					new DownLoadImageTask(iview5).execute(urlicon5);
					iview5.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp5)));
						}
					});

					ImageView iview6 = findViewById(R.id.app6);
					new DownLoadImageTask(iview6).execute(urlicon6);
					iview6.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp6)));
						}
					});

					ImageView iview7 = findViewById(R.id.app7);
					new DownLoadImageTask(iview7).execute(urlicon7);
					iview7.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp7)));
						}
					});

					ImageView iview8 = findViewById(R.id.app8);
					new DownLoadImageTask(iview8).execute(urlicon8);
					iview8.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp8)));
						}
					});

					ImageView iview9 = findViewById(R.id.app9);
					new DownLoadImageTask(iview9).execute(urlicon9);
					iview9.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp9)));
						}
					});

					ImageView iview10 = findViewById(R.id.app10);
					new DownLoadImageTask(iview10).execute(urlicon10);
					iview10.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp10)));
						}
					});

					ImageView iview11 = findViewById(R.id.app11);
					new DownLoadImageTask(iview11).execute(urlicon11);
					iview11.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp11)));
						}
					});

					ImageView iview12 = findViewById(R.id.app12);
					new DownLoadImageTask(iview12).execute(urlicon12);
					iview12.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp12)));
						}
					});

				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads one bitmap from a URL off the main thread and sets it on the ImageView it was built
	 * with.
	 */
	private class DownLoadImageTask extends AsyncTask<String,Void,Bitmap> {
		ImageView imageView;

		public DownLoadImageTask(ImageView imageView){
			this.imageView = imageView;
		}

		protected Bitmap doInBackground(String...urls){
			String urlOfImage = urls[0];
			Bitmap logo = null;
			// try-with-resources closes the stream. decodeStream returns null for data it cannot
			// decode, and a failed download also leaves logo null.
			try (InputStream is = new URL(urlOfImage).openStream()) {

				logo = BitmapFactory.decodeStream(is);
			}catch(Exception e){ // Catch the download exception
				e.printStackTrace();
			}
			return logo;
		}

		protected void onPostExecute(Bitmap result){
			// Runs on the main thread; a null result clears the image.
			imageView.setImageBitmap(result);
		}
	}
}
