/*
 * Runnable from the brand list web bridge that URL-decodes the brand address sent by the page. It
 * then opens the brand detail with that address and the tag.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BrandListUrlDecodeRunnable implements Runnable
{
    /**
     * The tag is passed unchanged to openBrandDetail as its second argument.
     */
    public final String tag;
    public final BrandListWebActivity.BrandBridge owner;
    public final String url;

    public BrandListUrlDecodeRunnable(BrandListWebActivity.BrandBridge owner, String url, String tag)
    {
        this.owner = owner;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public void run()
    {
        String decodeUrl;

        try
        {
            // Decoding also turns '+' into a space. The brand detail opens only when decoding
            // succeeds.
            decodeUrl = URLDecoder.decode(url, "UTF-8");
            owner.activity.openBrandDetail(decodeUrl, tag);
        }
        catch (UnsupportedEncodingException e)
        {
            // UTF-8 is a charset every Java platform must support, so this branch only prints the
            // trace and opens nothing.
            e.printStackTrace();
        }
    }
}
