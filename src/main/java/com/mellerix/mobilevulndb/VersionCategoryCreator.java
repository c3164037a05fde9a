package com.mellerix.mobilevulndb;

import android.os.Parcel;
import android.os.Parcelable;

class VersionCategoryCreator implements Parcelable.Creator{

	/**
	 * Reads the fields in a fixed order: id as an int, then twelve strings. The writing side must
	 * use exactly this order and these types, or every later field shifts.
	 */
	public VersionCategory readVersionCategory(Parcel source){

		VersionCategory myVersion = new VersionCategory();

		myVersion.id = source.readInt();
		myVersion.platform = source.readString();
		myVersion.description = source.readString();
		myVersion.reference = source.readString();
		myVersion.solution = source.readString();
		myVersion.vulnerabilityTitle = source.readString();
		myVersion.cveId = source.readString();
		myVersion.versionName = source.readString();
		myVersion.impact = source.readString();
		myVersion.severity = source.readString();
		myVersion.releaseDate = source.readString();
		myVersion.apiLevel = source.readString();
		myVersion.codeName = source.readString();

		return myVersion;

	}

	public VersionCategory[] newVersionCategoryArray(int size){

		return new VersionCategory[size];

	}

	/**
	 * The Parcelable entry points delegate to the typed helpers.
	 */
	@Override
	public Object createFromParcel(Parcel source) {
		return this.readVersionCategory(source);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newVersionCategoryArray(size);
	}

}
