/*
 * Carries one aggregated response decoded by Gson: each field's @SerializedName names the JSON key
 * it is read from, and the lists hold value objects from the vo package. The all-arguments
 * constructor and the setters let code build or patch the same object by hand, and the getters
 * return the stored references as they are. Counts such as brandCnt and productCnt stay Strings,
 * so callers parse them when they need numbers.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.Banner;
import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.vo.IssueAndLip;
import com.alvobex.colortailor.vo.SimpleArticle;
import com.alvobex.colortailor.vo.SimpleProduct;
import com.alvobex.colortailor.vo.SimpleReview;
import com.alvobex.colortailor.vo.SimpleUser;
import com.alvobex.colortailor.vo.Talk;
import com.alvobex.colortailor.vo.WeeklyIssueLip;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor.
 * Keys absent from the JSON leave their fields null.
 */
public class MainDataObject
{
    @SerializedName("analyzeColor")
    public String analyzeColor;
    @SerializedName("banners")
    public List<Banner> banners;
    /**
     * Gson's String handling also accepts a JSON number here and keeps its text, so 12 is read as
     * "12".
     */
    @SerializedName("brandCnt")
    public String brandCnt;
    @SerializedName("brandList")
    public List<BrandItem> brandList;
    @SerializedName("favColor")
    public String favColor;
    @SerializedName("geek")
    public List<SimpleReview> geek;
    @SerializedName("hotShortclip")
    public List<Talk> hotShortclip;
    @SerializedName("hots")
    public List<SimpleProduct> hots;
    /**
     * The field name differs from its key: the JSON key is mainissuelip, and getIssueAndLips and
     * setIssueAndLips access it.
     */
    @SerializedName("mainissuelip")
    public List<IssueAndLip> issueAndLips;
    @SerializedName("news")
    public List<SimpleProduct> news;
    @SerializedName("productCnt")
    public String productCnt;
    @SerializedName("reviews")
    public List<SimpleArticle> reviews;
    @SerializedName("similars")
    public List<SimpleUser> similars;
    @SerializedName("suggests")
    public List<SimpleProduct> suggests;
    @SerializedName("tags")
    public List<String> tags;
    /**
     * The raw HashMap gives Gson no value types, so it fills entries with generic values: nested
     * objects become maps and numbers become Double, so 3 reads back as 3.0.
     */
    @SerializedName("talks")
    public List<HashMap> talks;
    @SerializedName("weeklyIssueLip")
    public WeeklyIssueLip weeklyIssueLip;

    /**
     * Parameter order does not follow field order; for example, suggests is second and
     * hotShortclip is last. Positional calls must match this signature exactly, and each argument
     * is stored as the same reference.
     */
    public MainDataObject(List<Banner> banners, List<SimpleProduct> suggests, String favColor, String analyzeColor, List<HashMap> talks, List<SimpleReview> geek,
            List<SimpleProduct> news, List<SimpleProduct> hots, List<String> tags, List<SimpleArticle> reviews, List<SimpleUser> similars, String brandCnt,
            String productCnt, List<BrandItem> brandList, WeeklyIssueLip weeklyIssueLip, List<IssueAndLip> issueAndLips, List<Talk> hotShortclip)
    {
        this.banners = banners;
        this.suggests = suggests;
        this.favColor = favColor;
        this.analyzeColor = analyzeColor;
        this.talks = talks;
        this.geek = geek;
        this.news = news;
        this.hots = hots;
        this.tags = tags;
        this.reviews = reviews;
        this.similars = similars;
        this.brandCnt = brandCnt;
        this.productCnt = productCnt;
        this.brandList = brandList;
        this.weeklyIssueLip = weeklyIssueLip;
        this.issueAndLips = issueAndLips;
        this.hotShortclip = hotShortclip;
    }

    public String getAnalyzeColor()
    {
        return this.analyzeColor;
    }

    public List<Banner> getBanners()
    {
        return this.banners;
    }

    public String getBrandCnt()
    {
        return this.brandCnt;
    }

    public List<BrandItem> getBrandList()
    {
        return this.brandList;
    }

    public String getFavColor()
    {
        return this.favColor;
    }

    public List<SimpleReview> getGeek()
    {
        return this.geek;
    }

    /**
     * The getter and setter spell it ShortClip while the field and key use hotShortclip. Only the
     * field and its annotation matter to Gson.
     */
    public List<Talk> getHotShortClip()
    {
        return this.hotShortclip;
    }

    public List<SimpleProduct> getHots()
    {
        return this.hots;
    }

    public List<IssueAndLip> getIssueAndLips()
    {
        return this.issueAndLips;
    }

    public List<SimpleProduct> getNews()
    {
        return this.news;
    }

    public String getProductCnt()
    {
        return this.productCnt;
    }

    public List<SimpleArticle> getReviews()
    {
        return this.reviews;
    }

    public List<SimpleUser> getSimilars()
    {
        return this.similars;
    }

    public List<SimpleProduct> getSuggests()
    {
        return this.suggests;
    }

    public List<String> getTags()
    {
        return this.tags;
    }

    /**
     * Callers must cast the map values themselves, and numeric entries arrive as Double.
     */
    public List<HashMap> getTalks()
    {
        return this.talks;
    }

    public WeeklyIssueLip getWeeklyIssueLip()
    {
        return this.weeklyIssueLip;
    }

    public void setAnalyzeColor(String analyzeColor)
    {
        this.analyzeColor = analyzeColor;
    }

    public void setBanners(List<Banner> banners)
    {
        this.banners = banners;
    }

    public void setBrandCnt(String brandCnt)
    {
        this.brandCnt = brandCnt;
    }

    public void setBrandList(List<BrandItem> brandList)
    {
        this.brandList = brandList;
    }

    public void setFavColor(String favColor)
    {
        this.favColor = favColor;
    }

    public void setGeek(List<SimpleReview> geek)
    {
        this.geek = geek;
    }

    public void setHotShortClip(List<Talk> hotShortclip)
    {
        this.hotShortclip = hotShortclip;
    }

    public void setHots(List<SimpleProduct> hots)
    {
        this.hots = hots;
    }

    public void setIssueAndLips(List<IssueAndLip> issueAndLips)
    {
        this.issueAndLips = issueAndLips;
    }

    public void setNews(List<SimpleProduct> news)
    {
        this.news = news;
    }

    public void setProductCnt(String productCnt)
    {
        this.productCnt = productCnt;
    }

    public void setReviews(List<SimpleArticle> reviews)
    {
        this.reviews = reviews;
    }

    public void setSimilars(List<SimpleUser> similars)
    {
        this.similars = similars;
    }

    public void setSuggests(List<SimpleProduct> suggests)
    {
        this.suggests = suggests;
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    public void setTalks(List<HashMap> talks)
    {
        this.talks = talks;
    }

    public void setWeeklyIssueLip(WeeklyIssueLip weeklyIssueLip)
    {
        this.weeklyIssueLip = weeklyIssueLip;
    }
}
