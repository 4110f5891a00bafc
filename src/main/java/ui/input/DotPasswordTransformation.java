/*
 * Masks text for display by wrapping it in a CharSequence that reads every character as a filled
 * circle while keeping the source's length.
 */
package ui.input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * A dot-masked transformation method
 */
public final class DotPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public final class MaskedCharSequence implements CharSequence {

        public final CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        public char charAt(int index) {
            return '\u25CF'; // black circle
        }

        public int length() {
            return source.length();
        }

        /**
         * Unlike charAt and toString, subSequence returns the source text unmasked.
         */
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the masked string one character at a time, so a 4-character source gives four
            // circles.
            for (int i = 0; i < length(); i++) {
                stringBuilder.append(charAt(i));
            }

            return stringBuilder.toString();
        }
    }
}
