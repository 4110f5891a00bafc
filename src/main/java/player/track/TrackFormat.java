/*
 * A parcelable value that holds a track's id, label, bitrate, default flag and role flags. The
 * public constructor normalizes the label and a null id through MathUtil.normalize and sets both
 * flags to false and zero. Equality and hashing cover all five fields.
 */
package player.track;

import net.oblafen.MathUtil;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TrackFormat implements Parcelable {

  public static class Builder {

    public String id;

    public int bitrate;

    @Deprecated
    public Builder() {
      id = null;
      bitrate = 0;
    }
  }

  /** The identifier, or null. */
  public final String id;
  public final int roleFlags;
  /** The label, or null. */
  public final String label;
  /** The bitrate. */
  public final int bitrate;
  public final boolean isDefault;

  static {
    new TrackFormat(null, 0);
  }

  public TrackFormat(String label, int bitrate) {
    this.id = MathUtil.normalize(null);
    this.label = MathUtil.normalize(label);
    this.bitrate = bitrate;
    this.isDefault = false;
    this.roleFlags = 0;
  }

  /**
   * The reads must follow writeToParcel's order exactly: id, label, bitrate, default flag as an
   * int, then role flags. Changing the order on either side corrupts the values read back.
   */
  public TrackFormat(Parcel in) {
    this.id = in.readString();
    label = in.readString();
    bitrate = in.readInt();
    // Any non-zero int reads as true; writeToParcel writes only 1 or 0.
    isDefault = in.readInt() != 0;
    roleFlags = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    TrackFormat other = (TrackFormat) obj;
    // TextUtils.equals treats two null strings as equal, so formats with null ids are compared by
    // their other fields.
    return TextUtils.equals(id, other.id)
        && TextUtils.equals(label, other.label)
        && this.bitrate == other.bitrate
        && this.isDefault == other.isDefault
        && this.roleFlags == other.roleFlags;
  }

  @Override
  public int hashCode() {
    // For example, a null id and label, bitrate 0, a false default and zero flags give 31, then
    // 961, 29791, 923521 and finally 28629151.
    int result = 31 + (id == null ? 0 : id.hashCode());
    result = 31 * result + (label == null ? 0 : label.hashCode());
    result = 31 * result + bitrate;
    result = 31 * result + (isDefault ? 1 : 0);
    result = 31 * result + roleFlags;
    return result;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(label);
    dest.writeInt(bitrate);
    dest.writeInt(isDefault ? 1 : 0);
    dest.writeInt(roleFlags);
  }

  public static final Creator<TrackFormat> CREATOR =
      new Creator<TrackFormat>() {

    @Override
    public TrackFormat createFromParcel(Parcel in) {
      return new TrackFormat(in);
    }

    @Override
    public TrackFormat[] newArray(int size) {
      return new TrackFormat[size];
    }

  };

}
