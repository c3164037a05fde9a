/*
 * SAX handler that turns a vulnerability listing into a VersionData. startDocument creates the
 * holder and an InputValidator, a "vers" start tag gives the holder four empty lists, and every
 * start tag clears textBuffer, which characters then fills. When a "versions", "vids", "cves" or
 * "titles" element ends, its text is split and the pieces are appended; endDocument then
 * de-duplicates and sorts. The document must contain a "vers" element before those elements end,
 * since the lists are created only there.
 */
package com.mellerix.mobilevulndb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.android.registrationPackage.InputValidator;

public class VersionsXmlHandler extends DefaultHandler{
	
	/**
	 * Holds only text received since the latest start tag, so a nested child element would clear
	 * its parent's text.
	 */
	private StringBuffer textBuffer;
	
	public VersionData versionData;
	
	public InputValidator inputValidator;
	
	public VersionData getVersionData()
	{
		return versionData;
	}

	public void setVersionData(VersionData versionData)
	{
		this.versionData = versionData;
	}
	
	public void characters(char ch[],int start,int length) throws SAXException{
		super.characters(ch, start, length);
		textBuffer.append(ch,start,length);
	} 
	
	public void startDocument() throws SAXException{
		super.startDocument();
		versionData = new VersionData();
		inputValidator = new InputValidator();
	}
	
	public void endDocument() throws SAXException{
		super.endDocument();
		
		// versions and title words are de-duplicated, vids and cves keep duplicates
		versionData.versions = new ArrayList(new HashSet(versionData.versions));
		versionData.titles = new ArrayList(new HashSet(versionData.titles));
		
		// Plain string order, so "10" sorts before "9"; titles are not sorted, so their order
		// after the HashSet is unspecified.
		Collections.sort(versionData.versions);

		Collections.sort(versionData.vids);
		Collections.sort(versionData.cves);
		versionData.setCves(versionData.cves);
		versionData.setTitles(versionData.titles);
		versionData.setVersions(versionData.versions);
		versionData.setVids(versionData.vids);
		
		setVersionData(versionData);
	}
	
	public void startElement(String uri,String localName,String qName,Attributes attributes) throws SAXException{
		super.startElement(uri, localName, qName, attributes);
		textBuffer= new StringBuffer();
		
		if(localName.equals("vers"))
		{
			versionData.versions = new ArrayList();
			versionData.vids = new ArrayList();
			versionData.cves= new ArrayList();
			versionData.titles= new ArrayList();
		}

	}
	
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if(localName.equals("versions"))
		{
			int i;		
			// Entries are trimmed. Versions rejected by InputValidator.validateVersion are skipped.
			String [] ver = textBuffer.toString().split(",");
			try 
			{
				for(i=0;i<ver.length;i++)
				{
					if(inputValidator.validateVersion(ver[i].trim()))
					{
						versionData.versions.add(ver[i].trim());
					}
					
				}
				
			}
			catch(Exception e)
			{
				// A failure, such as a null list when no "vers" element came first, is printed and
				// parsing goes on; entries added before it remain.
				System.out.println(e);
			}
			
		}
		
		if(localName.equals("vids"))
		{
			int i;
		
			// Unlike versions, each trimmed piece is added without validation, so an empty element
			// adds one empty string.
			String [] ver = textBuffer.toString().split(",");
			try 
			{
				for(i=0;i<ver.length;i++)
				{
					versionData.vids.add(ver[i].trim());
				}
			}
			catch(Exception e)
			{
				System.out.println(e);
			}
			
		}
		
		if(localName.equals("cves"))
		{
			int i;
			String [] cve = textBuffer.toString().split(",");
			try 
			{
				for(i=0;i<cve.length;i++)
				{
					versionData.cves.add(cve[i].trim());
				}
			}
			catch(Exception e)
			{
				System.out.println(e);
			}
		}
		
		if(localName.equals("titles"))
		{
			int i;
			// split titles into words, dropping common filler words
			String [] title = textBuffer.toString().split("[,\\.\\/\\s\\d+]|\\sthe\\s|\\sin\\s|\\sto\\s|\\sof\\s|\\sa\\s");
			try 
			{
				// The single-character class already splits at every space, so the \sthe\s style
				// alternatives never win and filler words arrive as separate pieces, which the
				// checks below drop. Example: "Overflow in the kernel 2.3" yields "Overflow" and
				// "kernel", since the empty pieces from " 2.3" are trailing and removed by split.
				// The checks are case-sensitive, so "The" is kept.
				for(i=0;i<title.length;i++)
				{
					// Adjacent delimiters, such as ", ", leave empty pieces between them.
					if(title[i].trim().length() == 0)
					{
						 
					}
					else if(title[i].equals("the"))
					{
						 
					}
					else if(title[i].equals("in"))
					{
						 
					}
					else if(title[i].equals("to"))
					{
						 
					}
					else if(title[i].equals("a"))
					{
						 
					}
					else if(title[i].equals("by"))
					{
						 
					}
					else if(title[i].equals("of"))
					{
						 
					}
					else if(title[i].equals("on"))
					{
						 
					}
					else
					{
						versionData.titles.add(title[i].trim());
					}
						
				}
			}
			catch(Exception e)
			{
				System.out.println(e);
			}	
		}
		if(localName.equals("vers"))
		{
				
		}		
	}

}
