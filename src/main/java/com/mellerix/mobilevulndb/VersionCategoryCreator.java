package com.mellerix.mobilevulndb;

import android.os.Parcel;
import android.os.Parcelable;

class VersionCategoryCreator implements Parcelable.Creator{

	/**
	 * Reads the fields in the order VersionCategory.writeToParcel writes them: serial as an int,
	 * then thirteen strings. Any other order or type shifts every later field.
	 */
	public VersionCategory readVersionCategory(Parcel source){

		VersionCategory myVersion = new VersionCategory();

		myVersion.serial = source.readInt();
		myVersion.classification = source.readString();
		myVersion.version = source.readString();
		myVersion.comment = source.readString();
		myVersion.cve = source.readString();
		myVersion.solution = source.readString();
		myVersion.vid = source.readString();
		myVersion.title = source.readString();
		myVersion.os = source.readString();
		myVersion.date = source.readString();
		myVersion.reference = source.readString();
		myVersion.description = source.readString();
		myVersion.cvss = source.readString();
		myVersion.header = source.readString();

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
