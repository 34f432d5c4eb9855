package io.fruitful.dorsal.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * InputFilter that keeps only digits, '.' and '-'. It holds no state, so one shared instance
 * serves every field.
 */
public class NumberInputFilter implements InputFilter {
  public static final NumberInputFilter instance = new NumberInputFilter();

  /**
   * One or more digits, an optional single '.' or '-', then digits. "12.5", "3-" and "7" match;
   * ".5" and "-3" do not.
   */
  private static final Pattern numberPattern = Pattern.compile("^\\d+[\\.-]?\\d*$");

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {

    StringBuilder builder = new StringBuilder();
    for (int i = start; i < end; i++) {
      char ch = source.charAt(i);
      if (Character.isDigit(ch) || '.' == ch || '-' == ch) {
        // The test checks the text as it would read after the edit, with the source placed at the
        // edited position, so every char in source passes or fails together. An empty result
        // drops the input. For example, "12" plus "3" keeps "3".
        Matcher matcher = numberPattern.matcher(dest.subSequence(0, dstart).toString()
            + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
        if (matcher != null && matcher.matches()) {
          builder.append(ch);
        }
      }
    }
    return builder;
  }
}
