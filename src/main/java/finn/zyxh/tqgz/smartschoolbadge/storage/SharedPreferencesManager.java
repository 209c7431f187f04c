/*
 * Static wrapper over one SharedPreferences instance, taken from SSApplication when the class is
 * first loaded, with typed get and put pairs per key. Writes go through commit, so each put blocks
 * until the value is stored and returns whether it succeeded. Single-argument getters fill in a
 * fixed default. String and boolean reads catch exceptions and fall back to a value instead of
 * throwing.
 */
package finn.zyxh.tqgz.smartschoolbadge.storage;

import android.content.Context;
import android.content.SharedPreferences;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

public class SharedPreferencesManager {
	/**
	 * Read once during class initialisation, so SSApplication must already supply its preferences
	 * when any method here is first called.
	 */
	private static SharedPreferences sharedPreferences = SSApplication.getPreferences();
	
	public static boolean putString(String key ,String value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putString(key , value);
		return sharedPreferenceEditor.commit();
	}
	
	public static String getString(String key) {
		return getString(key , null);
	}
	
	/**
	 * If the read throws, for example a ClassCastException when the key holds another type, the
	 * result is the empty string, not defValue.
	 */
	public static String getString(String key , String defValue) {
		String res = "";

		try{
			res = sharedPreferences.getString(key , defValue);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}
	
	public static boolean putInt(String key , int value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putInt(key , value);
		return sharedPreferenceEditor.commit();
	}
	
	public static int getInt(String key) {
		// A missing key gives -1, so callers cannot tell a stored -1 from an absent value; getLong
		// and getFloat use the same default.
		return getInt(key , -1);
	}
	
	public static int getInt(String key , int defValue) {
		return sharedPreferences.getInt(key , defValue);
	}
	
	public static boolean putLong(String key , long value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putLong(key , value);
		return sharedPreferenceEditor.commit();
	}
	
	public static long getLong(String key) {
		return getLong(key , -1);
	}
	
	public static long getLong(String key , long defValue) {
		return sharedPreferences.getLong(key , defValue);
	}
	
	public static boolean putFloat(Context context,String key, float value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putFloat(key, value);
		return sharedPreferenceEditor.commit();
	}
	
	public static float getFloat(String key)
	{
		return getFloat(key , -1);
	}
	
	public static float getFloat(String key , float defValue) 
	{
		return sharedPreferences.getFloat(key,defValue);
	}
	
	public static boolean putBoolean(String key , boolean value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putBoolean(key , value);
		return sharedPreferenceEditor.commit();
	}
	
	/**
	 * A missing key reads as false; failures inside the two-argument overload are already caught
	 * there.
	 */
	public static boolean getBoolean(String key) {
		boolean res=false;

		try{
			res=getBoolean(key , false);
		}
		catch (Exception e){
			e.printStackTrace();

		}
		return res;
	}

	public static boolean putBooleanPsw(String key , boolean value) {
		SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
		sharedPreferenceEditor.putBoolean(key , value);
		return sharedPreferenceEditor.commit();
	}

	/**
	 * Unlike getBoolean, a missing key here reads as true. It reads the same storage that
	 * putBoolean and putBooleanPsw write.
	 */
	public static boolean getBooleanPsw(String key) {
		boolean res=false;
		try{
			res=getBoolean(key , true);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}

	
	/**
	 * Returns false, not defValue, if the read throws.
	 */
	public static boolean getBoolean(String key , boolean defValue) {
		boolean res=false;

		try{
			res=sharedPreferences.getBoolean(key , defValue);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return res;
	}
}
