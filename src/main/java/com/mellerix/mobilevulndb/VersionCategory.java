/*
 * Holds one vulnerability record, a serial number and thirteen string fields, and can be flattened
 * into a Parcel to pass between Android components; toString lists every field for logging.
 */
package com.mellerix.mobilevulndb;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionCategory implements Parcelable {
	public int serial = 0;
	public String os =null, version =null, vid =null, title =null, date =null, description=null, comment=null,classification=null, solution=null,reference=null, cvss=null, cve=null, header =null;
	

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
	@Override
	public String toString() {
		return "VersionCategory [serial=" + serial + ", os=" + os + ", version="+ version + ", vid=" + vid + ", title="+ title + ", date="+ date + ", desc="+ description + ", comment="+ comment + ", classs="+ classification + ", solution="+ solution + ", ref="+ reference + ", cvss="+ cvss + ", cve="+ cve + ", header="+ header + "]";
	}
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes serial, then the strings in this exact order; whatever reads them back must use
		// the same order, or values land in the wrong fields.
		dest.writeInt(serial);
		dest.writeString(classification);
		dest.writeString(version);
		dest.writeString(comment);
		dest.writeString(cve);
		dest.writeString(solution);
		dest.writeString(vid);
		dest.writeString(title);
		dest.writeString(os);
		dest.writeString(date);
		dest.writeString(reference);
		dest.writeString(description);
		dest.writeString(cvss);
		dest.writeString(header);
	}
	 /**
	  * Parcelable needs a public static CREATOR field; here it is a raw Parcelable.Creator built
	  * by VersionCategoryCreator.
	  */
	 public static Parcelable.Creator CREATOR = new VersionCategoryCreator();

	
	
}
