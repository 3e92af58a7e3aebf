/*
 * Shows an online-vote screen with a button that opens a fixed web address in the browser, and on
 * Saturdays and Sundays pops up a notice when the tab becomes visible. When MainActivity.isonline
 * is false, onCreateView inflates nothing and returns null, so the page stays blank. The flag from
 * setUserVisibleHint is stored so that onStart can show the notice for a tab that became visible
 * before the activity was available, and onStop dismisses it. Both callbacks check mDialog so that
 * a second dialog is not stacked on one already showing.
 */
package com.braritec.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.braritec.Activity.MainActivity;
import com.braritec.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OnlineVoteFragment extends Fragment {

    private View mLayout = null;
    private TextView instructionMsg = null;
    private AdView mAdView;
    Button onlinevote;
    /**
     * Last value passed to setUserVisibleHint; onStart reads it.
     */
    private boolean isVisibleToUser;
    /**
     * Null until the first dialog is built and again after its button is pressed; after onStop it
     * holds a dismissed dialog, which the isShowing check allows to be replaced.
     */
    AlertDialog mDialog;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i("OnlineVoteFragment", "======onAttch===");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // isonline is read only here, so a change takes effect only when the view is created
        // again.
        if(MainActivity.isonline) {
            mLayout = inflater.inflate(R.layout.onlinevote, null);
            Typeface tf = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "Montserrat-SemiBold.otf");
            onlinevote = mLayout.findViewById(R.id.onlineclick);
            instructionMsg = mLayout.findViewById(R.id.instructionmsg);
            instructionMsg.setTypeface(tf);
            onlinevote.setTypeface(tf);

            onlinevote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with a web URI is handled by a browser; if no installed app can
                    // handle it, startActivity throws ActivityNotFoundException.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/search?ei=D-80W_CPK8aR9QOX1afACg&q=big+boss+telugu+vote&oq=big+boss+telugu+vote&gs_l=psy-ab.3..0i71k1l8.0.0.0.411577.0.0.0.0.0.0.0.0..0.0....0...1c..64.psy-ab..0.0.0....0.00F1KQW2VpI"));
                    startActivity(browserIntent);
                }
            });
            mAdView = mLayout.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        return mLayout;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        Log.i("OnlineVoteFragment", "========="+isVisibleToUser);
        // The hint can arrive before the fragment is attached, when getActivity is null and no
        // dialog can be built; onStart covers that case.
        if(isVisibleToUser && getActivity()!=null){
            if(mDialog==null ||!mDialog.isShowing()){
                Log.i("OnlineVoteFragment", "======inside===");
                showDialogForMsg();
            }

        }



    }

    @Override
    public void onStart() {
        super.onStart();
        if(isVisibleToUser && getActivity()!=null){
            if(mDialog==null ||!mDialog.isShowing()){
                Log.i("OnlineVoteFragment", "======inside===");
                showDialogForMsg();
            }

        }
        Log.i("OnlineVoteFragment", "===onStrt======"+isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dialog left showing would leak the activity's window; onStart shows it again.
        if(mDialog!=null){
            mDialog.dismiss();
        }
    }

    private void showDialogForMsg() {
        // "EEEE" in English, so that the names below match whatever the device's locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        String dayOfTheWeek = sdf.format(d);
        Log.d("sampletag", "onCreateView: "+dayOfTheWeek);
        // On a Saturday the format yields "Saturday" and the dialog is built; on a weekday the
        // method returns without showing anything.
        if(dayOfTheWeek.equalsIgnoreCase("Saturday")||dayOfTheWeek.equalsIgnoreCase("Sunday") ){

            //Instantiate builder variable
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // set title
            builder.setTitle("Online Vote");

            // set dialog message
            builder
                    .setMessage(R.string.alertmsg_online)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // The dialog cannot be cancelled, so this button is the only way to close
                        // it. It asks MainActivity to select tab index 1, and clearing mDialog
                        // lets a later visit show the notice again.
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity)getActivity()).tabSelection(1);
                            mDialog.dismiss();
                            mDialog=null;
                        }
                    });


            builder.setIcon(android.R.drawable.ic_dialog_alert);

            // create alert dialog
            mDialog = builder.create();

            // show it
            mDialog.show();

        }
    }
}
