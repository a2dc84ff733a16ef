/*
 * Shows a web payment page for a given amount and payment type and reacts to where that page
 * navigates. On creation it requests a payment from the API, remembers the returned order id, and
 * loads the returned URL into a JavaScript-enabled WebView. Its WebViewClient keeps all navigation
 * inside the view. A URL containing the failure marker closes the screen, and a URL containing the
 * app's marker closes it and opens PaymentWaitingFragment with the stored id, type and amount. For
 * the "card" type, scripts are injected after each page load to set focus and draw focus borders.
 */
package ru.galbevo.cinema.billing;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.payments.model.PaymentsModel;
import ru.galbevo.cinema.api.payments.request.PaymentsRequest;

public class PaymentDongleFragment extends BaseFragment {

    public static final String TYPE = "TYPE";
    public static final String AMOUNT = "AMOUNT";
    public static final String TAG = "PaymentDongleFragment";
    @Bind(R.id.dongle_webview)
    WebView mWebView;
    private int mAmount;
    private String mType;
    private DongleWebViewClient mDongleWebViewClient;
    private int mId;

    public PaymentDongleFragment() {
    }

    /**
     * Passes amount and type through the argument bundle so that setArguments can read them back
     * in onCreateView.
     */
    public static PaymentDongleFragment newInstance(int amount, String type) {
        PaymentDongleFragment fragment = new PaymentDongleFragment();
        Bundle args = new Bundle();
        args.putInt(AMOUNT, amount);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_dongle_payment, container, false);
        // Binding has to come first, because setWebView and getPayment both use mWebView.
        ButterKnife.bind(this, content);
        // mType must be read before setWebView, which copies it into the web client.
        setArguments();
        setWebView();
        // Called last so the page is loaded into an already configured WebView.
        getPayment(mAmount, mType);
        return content;
    }

    private void setArguments() {
        mAmount = getArguments().getInt(AMOUNT);
        mType = getArguments().getString(TYPE);
    }

    private void setWebView() {
        mDongleWebViewClient = new DongleWebViewClient();
        mDongleWebViewClient.setType(mType);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus(View.FOCUS_UP | View.FOCUS_DOWN);
        mWebView.setWebViewClient(mDongleWebViewClient);
        mWebView.setWebChromeClient(new DongleChromeWebViewClient());
        // On every press and release the view takes focus if it lacks it; returning false lets the
        // WebView still handle the touch.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logs the focused child for one particular key event; the listener returns false,
                // so key handling is not changed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN && event.getAction() == 22) {
                    Log.e("FOCUSEDCHILD", "" + mWebView.getFocusedChild());
                }

                return false;
            }
        });
        mWebView.getSettings().setAllowContentAccess(true);
    }

    /**
     * The response supplies both the order id, kept in mId for the later hand-off to
     * PaymentWaitingFragment, and the URL of the page to show.
     */
    public void getPayment(int summ, String type) {
        PaymentsRequest paymentsRequest = new PaymentsRequest(summ, type);
        getSpiceManager().execute(paymentsRequest, new DefaultRequestListener<PaymentsModel>() {
            @Override
            protected void onSuccess(PaymentsModel value) {
                Log.e("PAYMENTS", value.getPayment().toString());
                // mId is set before loadUrl, so it is already available by the time any page of
                // this flow starts loading.
                mId = value.getPayment().getDengionline_order_id();
                mWebView.loadUrl(value.getPayment().getUrl());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is requested again once the view is attached, after the request made in
        // setWebView.
        mWebView.requestFocus(View.FOCUS_UP | View.FOCUS_DOWN);
    }

    /**
     * Holds the payment type because onPageFinished decides from it whether to inject the
     * card-form scripts.
     */
    private class DongleWebViewClient extends WebViewClient {
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same view and returns true, so navigation never leaves the
            // app's WebView.
            view.loadUrl(url);
            Log.e("URL", url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("URL", url);
            // Blanking the view stops the marker page from being shown before the fragment is
            // popped.
            if (url.contains("fail=paymantix")) {
                view.loadUrl("about:blank");
                getFragmentManager().popBackStack();
            }
            else if (url.contains("galbevo")) {
                view.loadUrl("about:blank");
                getFragmentManager().popBackStack();
                // The pop is queued before the replacement, so the dongle screen is not left under
                // the waiting screen; the new fragment receives the id stored by getPayment.
                replaceFragmentWithBackStack(PaymentWaitingFragment.newInstance(mId, mType, mAmount));
            }
            else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Compares the type as stored, so only the exact lowercase string "card" triggers the
            // scripts.
            if (type.equals("card")) {
                // Each script is a separate loadUrl call. The first focuses the card number input,
                // and the rest add a 3px border on focus to the expiry month, expiry year and pay
                // button and clear it again on focus out.
                view.loadUrl("javascript: document.getElementById(\"inpNum\").focus();");
                view.loadUrl("javascript: document.getElementById(\"ExpMonth\").onfocus = function () { \n" +
                        "    document.getElementById(\"ExpMonth\").style.border = \"3px solid #21c4d5 \";; \n" +
                        "};");
                view.loadUrl("javascript: document.getElementById(\"ExpMonth\").onfocusout = function () { \n" +
                        "    document.getElementById(\"ExpMonth\").style.border = \"\";; \n" +
                        "};");
                view.loadUrl("javascript: document.getElementById(\"ExpYear\").onfocus = function () { \n" +
                        "    document.getElementById(\"ExpYear\").style.border = \"3px solid #21c4d5\";; \n" +
                        "};");
                view.loadUrl("javascript: document.getElementById(\"ExpYear\").onfocusout = function () { \n" +
                        "    document.getElementById(\"ExpYear\").style.border = \"\";; \n" +
                        "};");
                view.loadUrl("javascript: document.getElementById(\"btnPay\").onfocus = function () { \n" +
                        "    document.getElementById(\"btnPay\").style.border = \"3px solid #21c4d5\";; \n" +
                        "};");
                view.loadUrl("javascript: document.getElementById(\"btnPay\").onfocusout = function () { \n" +
                        "    document.getElementById(\"btnPay\").style.border = \"\";; \n" +
                        "};");
            }
        }
    }

    private class DongleChromeWebViewClient extends WebChromeClient {
    }

}
