/*
 * Adds no members to h1_2; it serves only as the superclass of SequencesKt.
 */
package app.sequence;

import androidx.datastore.preferences.protobuf.h1_2;

public class SequenceBase extends h1_2 {
}
