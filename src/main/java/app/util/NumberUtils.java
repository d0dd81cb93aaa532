/*
 * Turns field text into numbers, with 0 as the fallback for anything that cannot be parsed, and
 * turns numbers back into text. Every writer ends in appendAmount, so all shown amounts follow one
 * rounding rule.
 */
package app.util;

import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads counts and amounts from text views and writes amounts as plain numbers, which the screens
 * read back with Double.parseDouble.
 */
public final class NumberUtils {

    /** The whole number typed in the field, or 0 when it is empty or not a whole number. */
    public static int parseCount(EditText input) {
        try {
            // Surrounding spaces are trimmed first, so " 12 " gives 12. A decimal such as "12.5",
            // or a value past the int range, fails parseInt and yields 0.
            return Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number typed in the field, or 0 when it is empty or not a number. */
    public static double parseValue(EditText input) {
        return parseAmount(input);
    }

    /** The number the view shows, or 0 when it shows none. */
    public static double parseAmount(TextView view) {
        try {
            // Double.parseDouble accepts decimals and exponent forms, so "1e3" reads as 1000;
            // empty text throws and yields 0.
            return Double.parseDouble(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseText(TextView view) {
        return parseAmount(view);
    }

    /** Shows the prefix and the amount, rounded to two decimals without trailing zeros. */
    public static void formatAmount(double amount, String prefix, TextView view) {
        appendAmount(new StringBuilder(), amount, prefix, view);
    }

    public static void setAmount(double amount, String prefix, TextView view) {
        formatAmount(amount, prefix, view);
    }

    /** Appends the prefix and the plain amount to the builder and shows the result. */
    public static void appendAmount(StringBuilder builder, double amount, String prefix, TextView view) {
        // BigDecimal.valueOf goes through the double's shortest text, so 12.345 rounds half-up to
        // 12.35. 1250.0 becomes 1250.00, strips to 1.25E+3, and toPlainString turns that back into
        // "1250".
        String plain = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        view.setText(builder.append(prefix).append(plain).toString());
    }

    /** A builder starting with the currency symbol. */
    public static StringBuilder currencyBuilder(String symbol) {
        return new StringBuilder(symbol);
    }

    /** The length of the field's text without surrounding spaces. */
    public static int textLength(EditText input) {
        return input.getText().toString().trim().length();
    }
}
