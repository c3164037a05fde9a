/*
 * Plain holder for four raw lists that VersionsXmlHandler fills: versions, titles, vids and cves;
 * each setter stores the given reference, not a copy.
 */
package com.mellerix.mobilevulndb;

import java.util.ArrayList;

public class VersionData{
	
	public ArrayList versions;
	
	public ArrayList titles;
	
	public ArrayList vids;
	
	public ArrayList cves;
	
	public void setVersions(ArrayList ver)
	{
		this.versions = ver;
	}
	
	public void setVids(ArrayList vid)
	{
		this.vids = vid;
	}
	
	public void setCves(ArrayList cve)
	{
		this.cves= cve;
	}
	
	public void setTitles(ArrayList title)
	{
		this.titles = title;
	}

}
