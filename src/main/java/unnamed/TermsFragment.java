/*
 * Shows a terms or policy page in a WebView, chosen by a term code passed in the fragment
 * arguments. newInstance(String) stores the code, onCreate reads it back with "E" as the fallback,
 * and onCreateView inflates the layout and sets the context and main-thread handler. onViewCreated
 * then installs the bridges and the WebView client and loads either the full list (code "A") or a
 * single term page. TermsWebViewClient handles every navigation, keeping same-host http(s) pages
 * in the WebView and sending other links out through VIEW intents. Each lifecycle callback is
 * wrapped in IMQAMpmAgent render start and end calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

public class TermsFragment extends Fragment {
  public Context context;
  public WebView webView;
  public Handler handler;
  /**
   * Request code that onActivityResult matches to pop this fragment off the back stack.
   */
  public int requestCode = 999;
  /**
   * Term code used for the page URL and the title; it keeps this "E" when the fragment has no
   * arguments.
   */
  public String termType = "E";

  /**
   * Static accessors let the inner classes and helpers reach the fragment's context, handler and
   * openLink.
   */
  public static Context contextOf(TermsFragment fragment) {
    return fragment.context;
  }

  public static Handler handlerOf(TermsFragment fragment) {
    return fragment.handler;
  }

  public static TermsFragment newInstance() {
    return new TermsFragment();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // The render markers use the class name with dots replaced by slashes as their key, here and
    // in each lifecycle method below.
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    super.onActivityCreated(savedInstanceState);
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
  }

  @Override
  public void onActivityResult(int request, int resultCode, Intent data) {
    super.onActivityResult(request, resultCode, data);
    // Only a result for requestCode (999) closes this screen; other request codes are ignored.
    if (request == this.requestCode) {
      getFragmentManager().popBackStack();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    super.onCreate(savedInstanceState);
    // A missing or empty "termType" argument falls back to "E", so termType is never null after
    // onCreate.
    if (getArguments() != null) {
      this.termType = getArguments().getString("termType");
      String type = this.termType;
      if (type == null || "".equals(type)) {
        this.termType = "E";
      }
    }
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
    View view = inflater.inflate(R.layout.fragment_accept, container, false);
    // The context is captured here because onViewCreated passes it to BrowserBridge and the error
    // handler uses it to start ErrorActivity; both rely on onCreateView running first.
    this.context = inflater.getContext();
    this.webView = ((WebView)view.findViewById(R.id.webView));
    this.webView.getSettings().setTextZoom(100);
    // The handler is bound to the main looper because JavaScript interface methods are called on a
    // WebView background thread, so BrowserBridge posts its work here.
    this.handler = new Handler(Looper.getMainLooper());
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
    return view;
  }

  @Override
  public void onResume() {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    super.onResume();
    GlobalApplication.getmGaUtils().screenName("약관 및 정책 목록");
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onResume");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.webView = ((WebView)view.findViewById(R.id.webView));
    AppUtils.defaultWebViewSetting(this.webView);
    // JavaScript in the page sees BrowserBridge as "android" and WebviewInterface as "ImqaBridge".
    this.webView.addJavascriptInterface(new BrowserBridge(this.context), "android");
    this.webView.setWebChromeClient(new WebChromeClient());
    this.webView.setWebViewClient(new TermsWebViewClient());
    this.webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    view.findViewById(R.id.close_button).setOnClickListener(new AcceptBackClickListener(this));
    view.findViewById(R.id.ivBackBtn).setOnClickListener(new TermsBackFinishClickListener(this));
    ((TextView)view.findViewById(R.id.tvAcceptTitle)).setText(this.termType);
    // Code "A" shows the top bar with the close button and loads the full terms list. Every other
    // code shows the agree bar and loads its own page; for example, "b" loads HOST +
    // "/mobile/terms/B.do".
    if (this.termType.toUpperCase().equals("A")) {
      ((TextView)view.findViewById(R.id.tvAcceptTitle)).setText(getResources().getString(R.string.desc_accept_6));
      view.findViewById(R.id.li_top_bar).setVisibility(View.VISIBLE);
      view.findViewById(R.id.li_top_bar_agree).setVisibility(View.GONE);
      this.webView.loadUrl(NetworkConst.HOST + NetworkConst.TERMS_ALL);
    } else {
      view.findViewById(R.id.li_top_bar).setVisibility(View.GONE);
      view.findViewById(R.id.li_top_bar_agree).setVisibility(View.VISIBLE);
      this.webView.loadUrl(NetworkConst.HOST + "/mobile/terms/" + this.termType.toUpperCase() + ".do");
    }
  }

  /**
   * Reloads the WebView with another term page. A null or empty type becomes "E", and the code is
   * upper-cased. It needs webView, so call it only after onCreateView.
   */
  public void setContent(String type) {
    String termCode = type;
    if (type == null || "".equals(type)) {
      termCode = "E";
    }
    this.webView.loadUrl(NetworkConst.HOST + "/mobile/terms/" + termCode.toUpperCase() + ".do");
  }

  class BrowserBridge extends JsBridgeBase {
    BrowserBridge(Context context) {
      super(context);
    }

    @JavascriptInterface
    public void onBrowser(String url) {
      // Posting to the main-thread handler makes OpenBrowserTask run on the UI thread.
      TermsFragment.handlerOf(TermsFragment.this).post(new OpenBrowserTask(TermsFragment.this, url));
    }
  }

  private class TermsWebViewClient extends WebViewClient {

    private TermsWebViewClient() {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Any load error starts ErrorActivity through the captured context; the WebView itself is
      // left unchanged.
      Intent intent = new Intent(TermsFragment.contextOf(TermsFragment.this), ErrorActivity.class);
      TermsFragment.contextOf(TermsFragment.this).startActivity(intent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // This always returns true, so the WebView never follows a link on its own; same-host pages
      // are reloaded explicitly, and everything else leaves through an intent or is logged.
      if (url.startsWith("terms:")) {
        GlobalApplication.getmGaUtils().sendEventName("개인정보 처리방침");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.service.example/footer/privacy/personal.html"));
        startActivity(intent);
      } else if (url.startsWith("colortailor://")) {
        try {
          GlobalApplication.getmGaUtils().sendEventName("서비스 이용 약관");
          // Only the piece between the first and second "=" is used: a custom-scheme URL ending in
          // "?type=b" opens HOST + "/mobile/terms/B.do" in an external viewer. A URL without "="
          // makes parts[1] throw, and the catch logs it.
          String[] parts = url.split("=");
          String termsUrl = NetworkConst.HOST + "/mobile/terms/" + parts[1].toUpperCase() + ".do";
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(termsUrl));
          startActivity(intent);
        } catch (Exception e) {
          NetworkLog.e(e.getMessage());
        }
      } else if (isHostPage(url)) {
        view.loadUrl(url);
      } else {
        try {
          // Off-host links go to openLink; a failure, such as no activity to handle the intent, is
          // logged rather than thrown.
          openLink(url);
        } catch (Exception e) {
          NetworkLog.e(e.getMessage());
        }
      }
      return true;
    }

    /**
     * Returns true only when the URL's host matches HOST's host, ignoring case, and the scheme is
     * http or https. A HOST with no parsable host, or a URL with no host, gives false.
     */
    private boolean isHostPage(String url) {
      Uri target = Uri.parse(url);
      String host = Uri.parse(NetworkConst.HOST).getHost();
      String scheme = target.getScheme();
      return host != null && host.equalsIgnoreCase(target.getHost())
          && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }
  }

  public static void openLinkFor(TermsFragment fragment, String url) {
    fragment.openLink(url);
  }

  /**
   * Stores the code under "termType", which onCreate reads back.
   */
  public static TermsFragment newInstance(String termType) {
    TermsFragment fragment = new TermsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("termType", termType);
    fragment.setArguments(bundle);
    return fragment;
  }

  public final void openLink(String url) {
    // Null or empty URLs are ignored; any other URL is handed to whatever activity handles a VIEW
    // intent.
    if (!TextUtils.isEmpty(url)) {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
  }

  @Override
  public void onStart() {
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    super.onStart();
    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(TermsFragment.class.getName().replaceAll("\\.", "/"), "onStart");
  }
}
