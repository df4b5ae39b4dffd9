package top.torrovio.foundation.utils;

/**
 * Colour strings (for Color.parseColor) and grade texts of the environment readings.
 */
public class ColorUtils {
    // Upper bounds of the PM2.5 grades (Chinese AQI bands).
    private static final int[] PM_LIMITS = {35, 75, 115, 150, 250};
    private static final String[] PM_TEXTS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] PM_COLORS = {"#4CAF50", "#FFC107", "#FF9800", "#F44336", "#9C27B0", "#7E0023"};

    public static String getDBColor(int db) {
        if (db <= 50) {
            return "#4CAF50";
        } else if (db <= 70) {
            return "#FF9800";
        }
        return "#F44336";
    }

    public static String getPMText(int pm) {
        return PM_TEXTS[pmGrade(pm)];
    }

    public static String getPMColor(int pm) {
        return PM_COLORS[pmGrade(pm)];
    }

    private static int pmGrade(int pm) {
        int grade = 0;
        while (grade < PM_LIMITS.length && pm > PM_LIMITS[grade]) {
            grade++;
        }
        return grade;
    }
}
