package unnamed;

/**
 * 약관 페이지의 onBrowser 요청을 메인 스레드에서 외부 브라우저로 연다.
 */
public class OpenBrowserTask implements Runnable {
    public final TermsFragment fragment;
    public final String url;

    public OpenBrowserTask(TermsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        TermsFragment.openLinkFor(fragment, url);
    }
}
