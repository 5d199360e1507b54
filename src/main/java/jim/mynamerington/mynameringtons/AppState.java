/*
 * Holds process-wide state in static fields that activities, adapters, listeners and tasks read
 * and write directly, with no locking between threads.
 */
package jim.mynamerington.mynameringtons;

import java.util.Locale;

public class AppState {

	public static String lastUtterance;
	public static int index = 0;
	public static String lastPath;
	public static Boolean busy = false;
	public static int counter = 0;
    public static String[] menuItems = new String[100];
    public static String[] previousItems = null;
    public static Locale language;
    public static Boolean saving = false;
    public static Boolean sharing = false;

    /**
     * Indexed by list position in the language click listeners, so a position must be below 7
     * here.
     */
    public static Locale[] locales = {
        Locale.UK, 
        Locale.JAPAN, 
        Locale.CANADA, 
        Locale.CHINA, 
        Locale.FRANCE, 
        Locale.GERMANY, 
        Locale.ITALIAN, 
    };

}
