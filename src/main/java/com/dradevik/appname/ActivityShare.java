/*
 * Shows a preview of an image file whose path comes in the launching intent, and lets the user
 * share that file with other apps. The screen also shows a banner ad, an interstitial ad and a
 * grid of promoted apps. A single connectivity check at creation decides which panel is visible.
 * The online panel is filled from a remote XML feed, and the offline panel uses fixed store ids
 * from string resources. DownloadXML parses the feed in the background and stores its item list in
 * the shared nodelist field. On the main thread it then copies names, store ids and icon URLs from
 * the first item into fields, and starts one DownLoadImageTask per icon.
 */
package com.dradevik.appname;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ActivityShare extends AppCompatActivity {

    Context context;
    LinearLayout llShare, llBack;
    /**
     * Written by DownloadXML.doInBackground on a worker thread and read by onPostExecute on the
     * main thread. It stays null if the first download or parse throws, and the resulting
     * exception in onPostExecute is caught there.
     */
    NodeList nodelist;
    ProgressDialog pDialog;

    private AdRequest request;
    ImageLoader imageLoader;
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad, and set back to null when a load fails. The
     * home dialog checks it before showing.
     */
    private InterstitialAd mInterstitialAd;

    private TextView text1, nameapp1, nameapp2, nameapp3, nameapp4, nameapp5, nameapp6, nameapp7, nameapp8, nameapp9, nameapp10, nameapp11, nameapp12, nameapp13, nameapp14, nameapp15, nameapp16, nameapp17, nameapp18, nameapp19, nameapp20, nameapp21;
    /**
     * Icon image URLs taken from the feed's img1 to img9 elements. Each one is handed to its own
     * DownLoadImageTask.
     */
    public String urlicon1, urlicon2, urlicon3, urlicon4, urlicon5, urlicon6, urlicon7, urlicon8, urlicon9, urlicon10, urlicon11, urlicon12, urlicon13, urlicon14, urlicon15, urlicon16, urlicon17, urlicon18, urlicon19, urlicon20, urlicon21;
    /**
     * Store package ids taken from link1 to link9. The icon click listeners read these fields when
     * tapped, not when registered, so they use whatever onPostExecute last assigned.
     */
    public String urlapp1, urlapp2, urlapp3, urlapp4, urlapp5, urlapp6, urlapp7, urlapp8, urlapp9, urlapp10, urlapp11, urlapp12, urlapp13, urlapp14, urlapp15, urlapp16, urlapp17, urlapp18, urlapp19, urlapp20, urlapp21;
    /**
     * Fetched once per onCreate by DownloadXML. Only the first item element in the response is
     * used.
     */
    String URLXML = "http://apps.example/app_xml/app_list/app2.xml";
    private static String LOG_TAG = "EXAMPLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share5);

        context = this;
        llShare = findViewById(R.id.llShare);
        llBack = findViewById(R.id.ll_back);
        imageLoader = ImageLoader.getInstance();

        Intent intent = getIntent();
        // Used both for the on-screen preview and for the FileProvider URI that the share button
        // sends.
        String path = intent.getStringExtra("path");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial starts loading at creation so it may be ready when the user confirms
        // going home.
        InterstitialAdmob_Load();

        LinearLayout apponline = findViewById(R.id.apponline);
        LinearLayout appoffline = findViewById(R.id.appoffline);
        AppStatus status = AppStatus.getInstance(this.getApplicationContext());
        // Connectivity is checked only here, so a change while the screen is open does not swap
        // the panels.
        if (status.isOnline()) {
            apponline.setVisibility(View.VISIBLE);
            appoffline.setVisibility(View.GONE);
        } else {
            apponline.setVisibility(View.GONE);
            appoffline.setVisibility(View.VISIBLE);
        }

        // Only the first nine name views are bound. onPostExecute appends feed text to exactly
        // these nine.
        nameapp1 = findViewById(R.id.nameapp1);
        nameapp2 = findViewById(R.id.nameapp2);
        nameapp3 = findViewById(R.id.nameapp3);
        nameapp4 = findViewById(R.id.nameapp4);
        nameapp5 = findViewById(R.id.nameapp5);
        nameapp6 = findViewById(R.id.nameapp6);
        nameapp7 = findViewById(R.id.nameapp7);
        nameapp8 = findViewById(R.id.nameapp8);
        nameapp9 = findViewById(R.id.nameapp9);
        // Started after the name views are bound, because onPostExecute writes to them. AsyncTask
        // runs doInBackground off the main thread and delivers onPostExecute back on it.
        new DownloadXML().execute(URLXML);

        ImageView rateapp = findViewById(R.id.rateapp);
        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityShare.this);
                builder.setCancelable(true);
                builder.setTitle("Please Rate App");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage(getResources().getString(R.string.msg_rateapp));
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("   " + getResources().getString(R.string.msg_rateabutton) + "   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pname = getPackageName();
                        try {
                            // The market scheme opens the store app. If no activity can handle it,
                            // ActivityNotFoundException triggers the web store URL below instead.
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname));
                            startActivity(rateintent);
                        } catch (ActivityNotFoundException anfe) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pname));
                            startActivity(rateintent);
                        }
                    }
                });

                builder.setNegativeButton("   " + getResources().getString(R.string.msg_ratelater) + "   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


                AlertDialog dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The window's own attributes object is changed in place before show(), so the
                // gravity and offset apply when the dialog appears.
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

                wmlp.gravity = Gravity.TOP;
                wmlp.y = 100;   //y position
                dialog.show();
                Button buttonPos;
                // AlertDialog creates its buttons during show(), so getButton and the colour
                // changes must come after the show() call.
                buttonPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPos.setBackgroundColor(Color.parseColor("#FFFCBAC9"));
                buttonPos.setTextColor(Color.parseColor("#000000"));

            }
        });


        ImageView homebtn = findViewById(R.id.homebtn);
        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityShare.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage(getResources().getString(R.string.backtohome_msg));
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("   " + getResources().getString(R.string.home_ok) + "   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent gotoactivity1;
                        // Opens the home screen and finishes this activity so it leaves the back
                        // stack. If an interstitial has loaded, it is then shown with this
                        // activity as its host.
                        gotoactivity1 = new Intent(getApplicationContext(), ActivityHome.class);
                        startActivity(gotoactivity1);
                        finish();
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(ActivityShare.this);
                        }
                    }
                });
                builder.setNegativeButton("   " + getResources().getString(R.string.home_no) + "   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.gravity = Gravity.TOP;
                wmlp.y = 100;   //y position
                dialog.show();
                Button buttonPos;
                buttonPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPos.setBackgroundColor(Color.parseColor("#FFFCBAC9"));
                buttonPos.setTextColor(Color.parseColor("#000000"));


            }
        });
        ImageView appoffline1 = findViewById(R.id.appoffline1);
        // Each offline tile shows the no-internet toast, then opens the store page for a fixed
        // package id read from string resources.
        appoffline1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname1 = getString(R.string.reccoment_app_link1);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname1));
                startActivity(rateintent);
            }
        });
        // Tiles two to six repeat the first tile's pattern, each with its own resource id.
        ImageView appoffline2 = findViewById(R.id.appoffline2);
        appoffline2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname2 = getString(R.string.reccoment_app_link2);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname2));
                startActivity(rateintent);
            }
        });
        ImageView appoffline3 = findViewById(R.id.appoffline3);
        appoffline3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname3 = getString(R.string.reccoment_app_link3);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname3));
                startActivity(rateintent);
            }
        });
        ImageView appoffline4 = findViewById(R.id.appoffline4);
        appoffline4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname4 = getString(R.string.reccoment_app_link4);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname4));
                startActivity(rateintent);
            }
        });
        ImageView appoffline5 = findViewById(R.id.appoffline5);
        appoffline5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname5 = getString(R.string.reccoment_app_link5);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname5));
                startActivity(rateintent);
            }
        });
        ImageView appoffline6 = findViewById(R.id.appoffline6);
        appoffline6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityShare.this, getResources().getString(R.string.toast_nointernet), Toast.LENGTH_SHORT).show();
                String pname6 = getString(R.string.reccoment_app_link6);
                Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname6));
                startActivity(rateintent);
            }
        });

        Log.e("path", path);
        ImageView imgPreview = this.findViewById(R.id.img);
        // The preview reads the file straight from a file URI. The share intent below uses a
        // content URI for the same file instead.
        imgPreview.setImageURI(Uri.fromFile(new File(path)));

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent share = new Intent(Intent.ACTION_SEND);
                // getUriForFile uses the package name as the provider authority. A provider with
                // that authority must exist and the file must lie in one of its configured paths,
                // or the call throws IllegalArgumentException.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ActivityShare.this, getPackageName(), new File(path)));
                share.setType("image/*");
                // Receiving apps can read the content URI only with this temporary grant.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Defers to the standard back handling instead of starting an activity.
                onBackPressed();
            }
        });
    }

    /**
     * Loads one interstitial into mInterstitialAd. A success installs a callback that starts the
     * next load once the ad is dismissed.
     */
    private void InterstitialAdmob_Load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // An interstitial can be shown only once, so a fresh one is requested
                        // after each dismissal. mInterstitialAd still points to the used ad until
                        // this load succeeds or fails.
                        InterstitialAdmob_Load();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field makes the home dialog skip showing an ad.
                mInterstitialAd = null;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Downloads and parses the feed on a worker thread, then fills the online panel on the main
     * thread. Parse results pass between the two phases through the nodelist field, not through
     * the task's result type.
     */
    private class DownloadXML extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... Url) {
            try {
                // Only the first argument is used.
                URL url = new URL(Url[0]);
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Keep the remote feed from pulling in DOCTYPE-declared external entities
                try {
                    // If the parser does not support this feature, the exception is ignored and
                    // parsing continues without it.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                // Leaves entity references as nodes instead of replacing them with their text.
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(new InputSource(url.openStream()));

                // Normalizing merges adjacent text nodes, so getNode's first child holds an
                // element's whole text and not a fragment.
                doc.getDocumentElement().normalize();
                // Collects every item element in document order. Only index zero is read later.
                nodelist = doc.getElementsByTagName("item");

            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void args) {
            try {
                // If nodelist is null, or holds no items so that item(0) returns null, the
                // NullPointerException is caught below and the grid stays empty.
                Node node = nodelist.item(0);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element fstElmnt = (Element) node;
                    // The feed value is appended to the view's current text, so any text set in
                    // the layout stays as a prefix. If any getNode call throws partway through,
                    // every later assignment and listener setup is skipped, while views already
                    // filled keep their new text.
                    nameapp1.setText(nameapp1.getText() + getNode("id1", fstElmnt));
                    nameapp2.setText(nameapp2.getText() + getNode("id2", fstElmnt));
                    nameapp3.setText(nameapp3.getText() + getNode("id3", fstElmnt));
                    nameapp4.setText(nameapp4.getText() + getNode("id4", fstElmnt));
                    nameapp5.setText(nameapp5.getText() + getNode("id5", fstElmnt));
                    nameapp6.setText(nameapp6.getText() + getNode("id6", fstElmnt));
                    nameapp7.setText(nameapp7.getText() + getNode("id7", fstElmnt));
                    nameapp8.setText(nameapp8.getText() + getNode("id8", fstElmnt));
                    nameapp9.setText(nameapp9.getText() + getNode("id9", fstElmnt));

                    // These ids are added after the market scheme's id parameter when the matching
                    // icon is tapped.
                    urlapp1 = getNode("link1", fstElmnt);
                    urlapp2 = getNode("link2", fstElmnt);
                    urlapp3 = getNode("link3", fstElmnt);
                    urlapp4 = getNode("link4", fstElmnt);
                    urlapp5 = getNode("link5", fstElmnt);
                    urlapp6 = getNode("link6", fstElmnt);
                    urlapp7 = getNode("link7", fstElmnt);
                    urlapp8 = getNode("link8", fstElmnt);
                    urlapp9 = getNode("link9", fstElmnt);

                    urlicon1 = getNode("img1", fstElmnt);
                    urlicon2 = getNode("img2", fstElmnt);
                    urlicon3 = getNode("img3", fstElmnt);
                    urlicon4 = getNode("img4", fstElmnt);
                    urlicon5 = getNode("img5", fstElmnt);
                    urlicon6 = getNode("img6", fstElmnt);
                    urlicon7 = getNode("img7", fstElmnt);
                    urlicon8 = getNode("img8", fstElmnt);
                    urlicon9 = getNode("img9", fstElmnt);

                    // Each icon view starts its own image download and gets a click listener. The
                    // nine blocks below differ only in their index.
                    ImageView img1 = findViewById(R.id.app1);
                    new DownLoadImageTask(img1).execute(urlicon1);
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp1));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img2 = findViewById(R.id.app2);
                    new DownLoadImageTask(img2).execute(urlicon2);
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp2));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img3 = findViewById(R.id.app3);
                    new DownLoadImageTask(img3).execute(urlicon3);
                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp3));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img4 = findViewById(R.id.app4);
                    new DownLoadImageTask(img4).execute(urlicon4);
                    img4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp4));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img5 = findViewById(R.id.app5);
                    new DownLoadImageTask(img5).execute(urlicon5);
                    img5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp5));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img6 = findViewById(R.id.app6);
                    new DownLoadImageTask(img6).execute(urlicon6);
                    img6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp6));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img7 = findViewById(R.id.app7);
                    new DownLoadImageTask(img7).execute(urlicon7);
                    img7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp7));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img8 = findViewById(R.id.app8);
                    new DownLoadImageTask(img8).execute(urlicon8);
                    img8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp8));
                            startActivity(rateintent);
                        }
                    });

                    ImageView img9 = findViewById(R.id.app9);
                    new DownLoadImageTask(img9).execute(urlicon9);
                    img9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlapp9));
                            startActivity(rateintent);
                        }
                    });


                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the first descendant element with the given tag and returns the value of that
     * element's first child. For an element holding the text pkg, that value is pkg. A missing tag
     * or an empty element gives a null node and a NullPointerException, which onPostExecute
     * catches.
     */
    private static String getNode(String sTag, Element eElement) {
        return eElement.getElementsByTagName(sTag).item(0).getChildNodes().item(0).getNodeValue();
    }

    /**
     * Fetches one image URL on a worker thread and puts the decoded bitmap into the ImageView
     * given at construction.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urlOfImage = urls[0];
            Bitmap logo = null;
            // try-with-resources closes the stream on both success and failure. decodeStream
            // returns null when the bytes cannot be decoded as an image.
            try (InputStream is = new URL(urlOfImage).openStream()) {
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                // On a bad URL or a network error, logo stays null.
                e.printStackTrace();
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result clears the view's image, so a failed icon shows nothing instead of a
            // stale picture.
            imageView.setImageBitmap(result);
        }
    }

    /**
     * This override and onResume only call the superclass and add no behavior.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
