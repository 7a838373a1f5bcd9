// Stand-in for the com.amore.and tracker's search-result (ecommerce) hit builder.
package com.amore.and.base.tracker.builder;

public class SearchResultBuilder extends TrackerBuilder<SearchResultBuilder> {
    public enum SearchType {
        SuggestSearch("suggest");

        private final String name;

        SearchType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private int productCount;

    public SearchResultBuilder() {
        super("searchResult");
    }

    public SearchResultBuilder setSearchTerm(String term) { return put("searchTerm", term); }
    public SearchResultBuilder setSearchResult(String result) { return put("searchResult", result); }
    public SearchResultBuilder setSearchResultCount(int count) { return put("searchResultCount", count); }
    public SearchResultBuilder setSearchType(String type) { return put("searchType", type); }

    public SearchResultBuilder addProduct(String code, String name, String brand, String category, long price, long qty, int position) {
        String p = "product" + (++productCount) + ".";
        put(p + "code", code);
        put(p + "name", name);
        put(p + "brand", brand);
        put(p + "category", category);
        put(p + "price", price);
        put(p + "qty", qty);
        return put(p + "position", position);
    }
}
