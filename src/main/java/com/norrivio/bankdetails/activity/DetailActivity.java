/*
 * Detail screen for one bank: it reads the BankDetail parcel that CategoryAdapter placed in the
 * intent, shows the name and up to two phone numbers on cards, and schedules an ad. A number's
 * card is hidden when that number is empty, and tapping its call icon hands the trimmed number to
 * the system dialer through dial.
 */
package com.norrivio.bankdetails.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.norrivio.bankdetails.R;
import com.norrivio.bankdetails.application.AppConstants;
import com.norrivio.bankdetails.banks.BankDetail;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class DetailActivity extends BaseActivity {
    @Bind(R.id.card1)
    CardView mCard1;
    @Bind(R.id.card2)
    CardView mCard2;
    @Bind(R.id.txtphno)
    TextView mTxtPh1;
    @Bind(R.id.txtphno1)
    TextView mTxtPh2;
    @Bind(R.id.txtName)
    TextView mTxtName;

    private BankDetail bank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        setHomeButtonEnabled(true);
        setActionBarTitle("Details");
        // The extras must hold a BankDetail under parcelableIntentKey; CategoryAdapter's click
        // handler puts it there.
        bank = getIntent().getExtras().getParcelable(AppConstants.parcelableIntentKey);
        mTxtName.setText(bank.getName().trim());
        // Length is tested before trimming, so a number made only of spaces still shows its card,
        // with empty text.
        if (bank.getPhoneNumber1().length() > 0) {
            mCard1.setVisibility(View.VISIBLE);
            mTxtPh1.setText(bank.getPhoneNumber1().trim());
        } else mCard1.setVisibility(View.GONE);

        if (bank.getPhoneNumber2().length() > 0) {
            mCard2.setVisibility(View.VISIBLE);
            mTxtPh2.setText(bank.getPhoneNumber2().trim());
        } else mCard2.setVisibility(View.GONE);

        // The ad appears 1000 ms after the screen is set up, on the main thread, unless the user
        // has left the screen by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    StartAppAd.showAd(DetailActivity.this);
                }
            }
        },1000);
    }

    @OnClick(R.id.imgCall1)
    public void call1() {
        String number = bank.getPhoneNumber1().trim();
        dial(number);
    }

    @OnClick(R.id.imgCall2)
    public void call2() {
        String number = bank.getPhoneNumber2().trim();
        dial(number);
    }


    private void dial(String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
            // call, so no call permission is involved. Uri.fromParts escapes characters such as #
            // in the number.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
