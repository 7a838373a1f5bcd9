/*
 * Static helpers that turn server response strings into ResultData or a list of Store values using
 * org.json. Each method first parses the whole string into a JSONObject. Malformed text or a
 * missing required key therefore throws JSONException to the caller, and no partial result is
 * returned. The result parsers differ only in the keys they read and the ResultData constructor
 * they call. parseLocationJSON maps each element of the data array to a Store.
 */
package unnamed;

import com.alvobex.colortailor.vo.ResultData;
import com.alvobex.colortailor.vo.Store;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJsonParser {
    /**
     * 공통 결과 파싱 (code, message).
     *
     * @param strResult 응답 JSON 문자열
     * @return 파싱된 ResultData
     * @throws JSONException
     */
    public static ResultData resultJSONParsing(String strResult) throws JSONException {

        JSONObject jObject = new JSONObject(strResult);

        String strCode = jObject.getString("code");
        // getString throws if message is absent, so a reply carrying only a code fails here.
        String strMsg = jObject.getString("message");

        return new ResultData(strCode, strMsg);
    }
    /**
     * 가입 결과 파싱 (message).
     *
     * @param strResult 응답 JSON 문자열
     * @return 파싱된 ResultData
     * @throws JSONException
     */
    public static ResultData parseJoinJSON(String strResult) throws JSONException {

        JSONObject jObject = new JSONObject(strResult);

        // Only message is read; a code in the reply is not required and not kept.
        String strMsg = jObject.getString("message");

        return new ResultData(strMsg);
    }
    /**
     * 결과 파싱 (code, message).
     *
     * @param strResult 응답 JSON 문자열
     * @return 파싱된 ResultData
     * @throws JSONException
     */
    public static ResultData parseJSON(String strResult) throws JSONException {

        JSONObject jObject = new JSONObject(strResult);
        String strCode = jObject.getString("code");
        String strMsg = jObject.getString("message");
        // needServerAuth is fixed to "false" rather than read from the JSON; the three-argument
        // ResultData receives code, this flag and message in that order.
        String needServerAuth = "false";
        return new ResultData(strCode,needServerAuth,strMsg);
    }

    /**
     * 매장 위치 목록 파싱.
     *
     * @param strResult 응답 JSON 문자열
     * @return 매장 목록
     * @throws JSONException
     */
    public static ArrayList<Store> parseLocationJSON(String strResult) throws JSONException {

        JSONObject jObject = new JSONObject(strResult);

        ArrayList<Store> listData = new ArrayList<>();
        // getJSONArray throws when data is missing or is not an array, so the null check below
        // cannot see null; an empty array yields an empty list.
        JSONArray data = jObject.getJSONArray("data");

        if(data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                Store storeData = new Store();

                // isNull is true for a missing key or a JSON null, and then only address is used;
                // otherwise address and detailAddress are joined by one space, so "A" and "B" give
                // "A B".
                if (data.getJSONObject(i).isNull("detailAddress")) {
                    storeData.setLocation_addr(data.getJSONObject(i).getString("address"));
                } else {
                    storeData.setLocation_addr(data.getJSONObject(i).getString("address") + " " + data.getJSONObject(i).getString("detailAddress"));
                }
                // Numeric fields are read as strings and parsed, so a non-numeric value throws
                // NumberFormatException, which is not a JSONException.
                storeData.setDistance(Double.parseDouble(data.getJSONObject(i).getString("distance")));
                storeData.setLatitude(Double.parseDouble(data.getJSONObject(i).getString("latitude")));
                storeData.setLongitude(Double.parseDouble(data.getJSONObject(i).getString("longitude")));
                storeData.setLocation_tel(data.getJSONObject(i).getString("telephoneNo"));
                storeData.setLocation_name(data.getJSONObject(i).getString("displayName"));

                // The raw latitude and longitude strings are stored alongside the parsed doubles,
                // keeping the server's exact text.
                storeData.setLatitudeString(data.getJSONObject(i).getString("latitude"));
                storeData.setLongitudeString(data.getJSONObject(i).getString("longitude"));


                listData.add(storeData);
            }
        }

        // The second pass adds each store from listData in its original order, so the returned
        // list holds the same elements as listData.
        ArrayList<Store> storeList = new ArrayList<>();
        if(listData.size()>0) {
            for (int i = 0; i < listData.size(); i++) {
                if (i == 0) {
                    storeList.add(listData.get(i));
                } else {
                    if (storeList.size() > 0) {
                        for (int k = 0; k < storeList.size(); k++) {
                        }
                        storeList.add(listData.get(i));
                    }
                }
            }
        }

        return storeList;
    }
}
