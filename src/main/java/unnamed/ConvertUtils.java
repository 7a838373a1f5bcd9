package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.utils.PersonalColor;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class ConvertUtils {

	//Custom input filter declaration
	public static InputFilter filterAlphaNum = new AlphanumericInputFilter();
	public static InputFilter filterKor = new KoreanFilter();
	public static InputFilter filterAlphaKor = new HangulLowercaseInputFilter();

	/**
	 * Method: convert px to dp
	 * @param context Context
	 * @param px 대상 px
	 * @return 환산된 dp
	 */
	public static int PixelToDp(Context context, int px) {
		// At 480 dpi the scale is 3, so 300 px gives 100 dp. The int cast truncates, so 301 px
		// also gives 100.
		final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;

		return (int) (px / scale);
	}

	/**
	 * Method: convert dp to px
	 * @param context Context
	 * @param dp 대상 dp
	 * @return 환산된 px
	 */
	public static int DpToPixel(Context context, int dp) {
		Resources r = context.getResources();

		// The fractional part of the pixel value is dropped by the cast.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}
	
	/**
	 * Method: fromJson
	 * @param json 대상 Json 문자열
	 * @param classType 대상 클래스 타입
	 * @return 지정된 클래스로 변환된 오브젝트
	 */
	@SuppressWarnings({"unused", "unchecked"})
	public static Object fromJson(String json, Type classType) {
		return new Gson().fromJson(json, classType);
	}
	
	//금액 문자열에 천 단위 쉼표를 넣어 반환하는 함수
	public static  String NumberFormat (String amount){
		// "18000" becomes "18,000". null and text that is not a whole number come back unchanged.
		try {
			return new java.text.DecimalFormat("#,###").format(Long.parseLong(amount));
		} catch (Exception e) {
			return amount;
		}
	}
	
	/**
	 * Method: Check empty
	 * @param str 대상 스트링
	 * @return Check result
	 */
	public static boolean isEmpty(CharSequence str) {
		// True for null and for length 0. Whitespace-only text counts as not empty.
		return !(str != null && str.length() > 0);
	}
	
	
	
    /**
     * @Method toInt
     * @param src int로 반환해야될 문자열
     * @return int 형변환된 int 형 값, 만일 빈 문자열이나 null값이 문자열이면 0 반환.
     * @Desc String -> int 형변환
     */
    public static int toInt( String src  ) {
        return toInt( src, 0 );
    }
	
    /**
    *
    * @param src 변환할 문자열
    * @return 변환된 double 값, 변환할 수 없으면 0 반환.
    * @desc String -> double 형변환.
    *
    */
   public static double toDouble( String src  ) {
	   	try {
	   		// Null and malformed input both return 0, so a failure looks the same as a parsed "0".
	   		return Double.parseDouble(src);
		}
	   	catch (NullPointerException e) {
		}
	   catch (NumberFormatException e) {
	}
	   	
       return 0;
   }
	
    /**
     * @Method toFloat
     * @param src
     * @return float
     * @Desc 문자열을 float로 반환. 변환할 수 없으면 0 반환.
     */
    public static float toFloat( String src ) {
    	
    	try {
    		return Float.parseFloat(src);
		}
    	catch (NullPointerException e) {
		}
    	catch (NumberFormatException e) {
		}
    	
        return 0f;
    }
	

	
	/**
    *
    * @param src 변환할 문자열
    * @param defaultRtnValue 변환할 수 없을 때 반환할 기본값.
    * @return 변환된 int 값, 변환할 수 없으면 defaultRtnValue 반환.
    * @desc String -> int 형변환.
    *
    */
   public static int toInt( String src, int defaultRtnValue ) {
       //널값에 대한 반환은 전달된 기본값(기본값이란 특별한 값이므로)이 기본적으로 반환되도록 한다.
       if(src==null)
           return defaultRtnValue;
       //정수로 변환하는 로직. Integer.parseInt( String value ) 메소드에 의존하지만, 에러발생시 중지안되고 기본값 반환되도록 한다.
       try {
           // Input such as "12.5", " 12" or a value above Integer.MAX_VALUE returns the default.
           return Integer.parseInt( src );
       }
       catch ( NullPointerException e ) {
           return defaultRtnValue;
       }
       catch ( Exception e ) {
           return defaultRtnValue;
       }
   }

   // 이메일 정규식 체크.
   public static boolean bCheckEmail(String email) {
		boolean err = false;
		String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
		Pattern p = Pattern.compile(regex);
		// A null email throws NullPointerException here, before the empty-string check.
		Matcher m = p.matcher(email);
		if (m.matches()) {
			err = true;
		}
		//빈 문자열도 허용함.
		if (email.equals("")){
			err = true;
		}

		return err;
	}
   
   // 문자열 중 한글 음절을 자모로 분리하여 반환
   public static String toJasoArray(String title) {
      

      // 유니코드 한글 시작 : 44032, 끝 : 55203

      char[] chars = {0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139,
            0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 
            0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e};
      
      char[] chars2 = {0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 
            0x3156, 0x3157, 0x3158, 0x3159, 0x315A, 0x315B, 0x315C, 
            0x315D, 0x315E, 0x315F, 0x3160, 0x3161, 0x3162, 0x3163};
      
      char[] chars3 = {0, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137,
            0x3139, 0x313a, 0x313b, 0x313c, 0x313d, 0x313e, 0x313f, 0x3140,
            0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314a, 0x314b,
            0x314c, 0x314d, 0x314e};
      
      
      
      StringBuffer returnTitle = new StringBuffer();
      
      try {
         char[] ch_array = null;
               
         // A null title throws inside the try, is caught, and results in an empty string.
         ch_array = title.toCharArray();
         
         
         int temp, first, second, third;
         for(int i = 0; i < ch_array.length; i++) {
            // 0xAC00 to 0xD7A3 spans 11172 syllables, which is 19 × 21 × 28.
            if(ch_array[i] >= 0xAC00 && ch_array[i] <= 0xD7A3) {
               // A syllable index is (initial × 21 + medial) × 28 + final. E.g. U+D55C gives
               // 10588, which splits into initial 18, medial 0 and final 4.
               temp = ch_array[i] - 0xAC00;
               first = temp / (21 * 28);
               temp = temp % (21 * 28);
               second = temp / 28;
               temp = temp % 28;
               third = temp;
               
                   returnTitle.append((new Character(chars[first])).toString());
             returnTitle.append((new Character(chars2[second])).toString());
             // Final index 0 means the syllable has no final consonant, so entry 0 of chars3 is
             // never appended.
             if(third!=0) {
                returnTitle.append((new Character(chars3[third])).toString());
             }
            } else {
               returnTitle.append((new Character(ch_array[i])).toString());
            }
         }
         
         
      }catch(Exception e) {
         e.printStackTrace();
      }
      
      return returnTitle.toString();
   }
 public static String encrypt2Base64(String ori) {
		String result = "";
		try {
			byte[] aByte = ori.getBytes("UTF-8");
			// NO_WRAP keeps the output on one line with no line breaks.
			result = Base64.encodeToString(aByte, Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
		return result;
	}
 
 public static String encrypt2Base64(char[] ori) {
		String result = "";
		try {
			byte[] aByte = new byte[ori.length];
			
			for (int i = 0; i < ori.length; i++) {
				// Each char keeps only its low 8 bits, so input is expected in the 0 to 255 range,
				// e.g. 'A' (0x41) becomes byte 0x41.
				aByte[i] = (byte) ori[i];
			}
			
			result = Base64.encodeToString(aByte, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//Base64 Decoder
	public  static String decode2Base64(String strBase64) {
		byte[] res = Base64.decode(strBase64, Base64.NO_WRAP);

		// The decoded bytes are read with the platform default charset, which is UTF-8 on Android.
		return new String(res);
	}
	
	
	/**
	 * 오늘 날짜를 반환하는 메소드
	 * @return YYYY년 MM월 DD일 형태의 날짜 반환
	 */
	public static String getYYYYmmDD() {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();

		SimpleDateFormat simpl = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());


		return simpl.format(date);
	}
	
	/**
	 * 오늘 날짜를 반환하는 메소드
	 * @return yyyyMMdd 형태의 날짜 반환
	 */

	public static String getToday() {

		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();

		// NoticePopupDialog stores this string after "||", so the yyyyMMdd pattern must stay
		// fixed.
		SimpleDateFormat simpl = new SimpleDateFormat("yyyyMMdd");


		return simpl.format(date);
	}

	public static SpannableStringBuilder colorChangeNickName (String nickname) {

		//비교할텍스트를 이렇게지정하고 (글자를 만든다)
		String shownText = "@" + nickname + " ";

		//글자를 SpannableStringBuilder 타입으로 만들어주고
		SpannableStringBuilder spannable = new SpannableStringBuilder(shownText);

		//우리가 바꿔줄 색상 범위를 ForegroundColorSpan로 만들어줌.
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#c0c0c2")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;

	}
	public static SpannableStringBuilder colorChangeNickName (String nickname, String text) {

		//비교할텍스트를 이렇게지정하고 (글자를 만든다)
		String shownText = "@" + nickname + " " + text;

		//글자를 SpannableStringBuilder 타입으로 만들어주고
		SpannableStringBuilder spannable = new SpannableStringBuilder(shownText);

		//닉네임 부분은 색상을 바꾸고 나머지 텍스트는 기본 스타일로 지정
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#c0c0c2")), 0, nickname.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan(Typeface.NORMAL), nickname.length()+2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;

	}

	public static long diffOfDate(String begin, String end) throws Exception {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		// Input that does not match yyyyMMdd throws ParseException to the caller.
		Date beginDate = formatter.parse(begin);
		Date endDate = formatter.parse(end);

		long diff = endDate.getTime() - beginDate.getTime();
		// A day is 86,400,000 ms. Integer division drops partial days, and an end before the begin
		// gives a negative count.
		long diffDays = diff / (24 * 60 * 60 * 1000);

		return diffDays;
	}

	/**
	 * @param Day 오늘 날짜에 더할 일수
	 * @return yyyyMMdd 형태의 날짜
	 */
	public static String getLaterDate (int Day){

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

		Calendar c = Calendar.getInstance();
		// A negative Day moves into the past. Calendar handles month and year rollover.
		c.add(Calendar.DATE, Day);

		return format.format(c.getTime());


	}
	public static String convertMediaTypeCodeToNaturalWord(String mediaType){
		// Only single-character codes map to a word. Null, empty or longer input returns "".
		if (mediaType == null || mediaType.length() != 1)  {
			return "";
		}

		switch (mediaType.charAt(0)) {
			case 'I':
				return "이미지";
			case 'S':
				return "영상";
			case 'T':
				return "텍스트";
			default:
				return "";
		}
	}
	public static String getColorName(Context context, String color) {

		String[] favColors = context.getResources().getStringArray(R.array.fav_colors);
		String[] favColorsText = context.getResources().getStringArray(R.array.fav_colors_text);

		String result = "기타";
		// favColors and favColorsText are parallel arrays, so a match's index selects its label.
		// No match returns "기타".
		for (int cnt = 0; cnt < favColors.length; cnt++) {
			if (favColors[cnt].equals(color)) {
				result = favColorsText[cnt];
				break;
			}
		}


		return result;
	}
	public static String getPersonalColorName(Context context, String color) {

		if (context == null) {
			return "";
		}
		// TextUtils.equals accepts a null color. No match returns "".
		if (TextUtils.equals(color, PersonalColor.PC_SPRING.color)) {
			return context.getString(R.string.action_119);
		} else if (TextUtils.equals(color, PersonalColor.PC_SUMMER.color)) {
			return context.getString(R.string.action_120);
		} else if (TextUtils.equals(color, PersonalColor.PC_AUTUMN.color)) {
			return context.getString(R.string.action_121);
		} else if (TextUtils.equals(color, PersonalColor.PC_WINTER.color)) {
			return context.getString(R.string.action_122);
		}

		return "";
	}
}
