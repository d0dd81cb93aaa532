/*
 * Settings screen that inflates its layout, installs its toolbar as the host activity's action bar
 * and registers itself as the click listener for eight option rows. onClick switches on the
 * clicked view's id and opens another screen, a share chooser, a store link or the rate dialog.
 * The context captured in onCreateView is used by the intents and the dialog, so clicks and
 * rateUsDialog depend on that method having run first.
 */
package app.diamond.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evvelix.myapplication.Activity.ExportActivity;
import com.evvelix.myapplication.Activity.Language;
import com.evvelix.myapplication.Activity.MyExportActivity;
import com.evvelix.myapplication.Activity.SaveDiamondRate;
import com.evvelix.myapplication.Activity.Withdrawal;
import com.evvelix.myapplication.R;

public class SettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and null before it, so it is only usable once the view exists.
     */
    public Context context;
    public Toolbar toolbar;

    /**
     * Each row is bound in onCreateView and routes its clicks to onClick via this.
     */
    public LinearLayout addWithdrawalLayout, exportLayout, myExportLayout, shareHiraDiaryLayout, rateUsLayout, moreAppsLayout,
            languageLayout, saveDiamondRateLayout;

    /**
     * Only delegates to the superclass and adds no behavior.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // The cast a few lines below requires the host activity to be an AppCompatActivity, or a
        // ClassCastException is thrown.
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.setting));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        addWithdrawalLayout = view.findViewById(R.id.llAddWithdrawal);
        saveDiamondRateLayout= view.findViewById(R.id.llSaveDiamondRate);
        shareHiraDiaryLayout = view.findViewById(R.id.llShareHiraDiary);
        rateUsLayout = view.findViewById(R.id.llRateUs);
        languageLayout = view.findViewById(R.id.llLanguage);
        moreAppsLayout = view.findViewById(R.id.llMoreApps);
        exportLayout = view.findViewById(R.id.llExport);
        myExportLayout = view.findViewById(R.id.llMyExport);


        // All eight rows share this fragment as listener, so onClick must have a case for each row
        // id it should handle.
        addWithdrawalLayout.setOnClickListener(this);
        saveDiamondRateLayout.setOnClickListener(this);
        shareHiraDiaryLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        exportLayout.setOnClickListener(this);
        myExportLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any id without a case falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.llMyExport:
                startActivity(new Intent(context, MyExportActivity.class));
                break;
            case R.id.llExport:
                startActivity(new Intent(context, ExportActivity.class));
                break;
            case R.id.llRateUs:
                rateUsDialog();
                break;
            case R.id.llMoreApps:
                // Falls back to the web store when no market app can handle the link
                try {
                    // The market URI searches by publisher name. The catch below handles a device
                    // with no app for that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example Studio")));
                }
                break;
            case R.id.llShareHiraDiary:
                // Builds a plain-text share of fixed Gujarati promotional text with a store link,
                // offered through a system chooser.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, "💎 હીરા ડાયરી 💎\n" +
                        "👉 હીરા ડાયરી એપ ૩ ભાષા માં ઉલબ્ધ છે.\n" +
                        "👉 હવે તમારે રોજ હીરા નો હિસાબ પેપર કે કાર્ડ માં લખવા ની જરૂર નથી અમે લઈને આવી ગયા છીએ એક મોબાઈલ એપ જેમાં તમે રોજ કરેલું કામ સેવ કરી શકો છો.\n" +
                        "👉 એપમાં આખા મહિના નું કામ જોઈ શકો છો.\n" +
                        "👉 ઉપાડ પણ તમે નાખી શકો છો.\n" +
                        "તો આજે ડાઉનલોડ કરો એપ અને પેપર માં લખવા થી છુટકારો મેળવો.\n" + "" +
                        "અહીંથી ડાઉનલોડ કરો\n" + "https://play.google.com/store/apps/details?id=com.evvelix.myapplication\n" +
                        "👉 એપ સારી લાગે તો બીજા મીત્રો ને પણ શેર કરજો🙏\n");
                startActivity(Intent.createChooser(share, "Share using"));
                break;
            case R.id.llAddWithdrawal:
                // The literal 0 is stored as an int extra, so the receiving screen must read
                // WITHDRAWAL TIME as an int. Reading it as a long would yield the default instead.
                Intent intent = new Intent(getActivity(), Withdrawal.class);
                intent.putExtra("FROM EDIT", false);
                intent.putExtra("WITHDRAWAL TIME", 0);
                startActivity(intent);
                break;
            case R.id.llLanguage:
                startActivity(new Intent(getActivity(), Language.class));
                break;
            case R.id.llSaveDiamondRate:
                Intent intent1 = new Intent(getActivity(), SaveDiamondRate.class);
                // Passes FROM SPLASH as false, telling SaveDiamondRate it is opened from settings.
                intent1.putExtra("FROM SPLASH", false);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Shows the rate-us dialog.
     */
    public void rateUsDialog() {
        // Built from the context field, so this must not run before onCreateView.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The back button closes the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater adbInflater = getLayoutInflater();
        // Inflated with a null root because setContentView below attaches it to the dialog.
        View dialogView = adbInflater.inflate(R.layout.rate_us_dialog, null);
        TextView remindMe = dialogView.findViewById(R.id.remindme);
        TextView rate_now = dialogView.findViewById(R.id.rate_now);
        remindMe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only closes the dialog and stores nothing.
                dialog.dismiss();
            }
        });
        rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store page, found from the runtime package name.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // With no market app available, falls back to an http store link and shows a
                    // toast.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName() + "")));
                    Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                // Closes the dialog after either path.
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


}
