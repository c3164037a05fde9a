/*
 * Holds the server endpoint strings that the screens read when they build requests. Each screen
 * shown here makes its own copy with new ServerUrls(), and the constructor fills the fields every
 * time, so a change here reaches all of them.
 */
package app.config;

public class ServerUrls {
	public String autocompleteUrl=null;
	public String serverHost=null;

	/**
	 * The constructor does not set these, so they stay null unless a caller assigns them.
	 */
	public String reservedUrlC=null;
	public String reservedUrlD=null;
	public String reservedUrlE=null;

	/**
	 * Each per-platform URL already ends in its query key and '=', so a caller appends only the
	 * value for version, title, vid or cve.
	 */
	public String androidVersionUrl=null;
    public String androidTitleUrl=null;
    public String androidVidUrl=null;
    public String androidCveUrl=null;
	
	public String iosVersionUrl=null;
    public String iosTitleUrl=null;
    public String iosVidUrl=null;
    public String iosCveUrl=null;

	public String windowsVersionUrl=null;
    public String windowsTitleUrl=null;
    public String windowsVidUrl=null;
    public String windowsCveUrl=null;

	public String blackBerryVersionUrl=null;
    public String blackBerryTitleUrl=null;
    public String blackBerryVidUrl=null;
    public String blackBerryCveUrl=null;
	
	public String registerUrl=null;
    public String emailUrl=null;
    
    public String pdfClosedUrl;
    
    public String faqsUrl;
    
    public String aupUrl;


    public ServerUrls(){
    	this.serverHost = "192.168.56.1";

        this.androidVersionUrl = 
			"http://mvdb.example/mMVD/Android.php?version=";
        this.androidVidUrl = 
			"http://mvdb.example/mMVD/Android.php?vid=";
        this.androidTitleUrl = 
			"http://mvdb.example/mMVD/Android.php?title=";
        this.androidCveUrl = 
			"http://mvdb.example/mMVD/Android.php?cve=";
        

        this.iosVersionUrl = 
			"http://mvdb.example/mMVD/IOS.php?version=";
        this.iosVidUrl = 
			"http://mvdb.example/mMVD/IOS.php?vid=";
		this.iosCveUrl = 
			"http://mvdb.example/mMVD/IOS.php?cve=";
		this.iosTitleUrl = 
			"http://mvdb.example/mMVD/IOS.php?title=";
	
		
		this.windowsVersionUrl = 
			"http://mvdb.example/mMVD/Window.php?version=";
		this.windowsVidUrl = 
			"http://mvdb.example/mMVD/Window.php?vid=";
		this.windowsCveUrl = 
				"http://mvdb.example/mMVD/Window.php?cve=";
		this.windowsTitleUrl = 
				"http://mvdb.example/mMVD/Window.php?title=";
		
		
		this.blackBerryVersionUrl = 
			"http://mvdb.example/mMVD/BlackBerry.php?version=";
		this.blackBerryVidUrl = 
			"http://mvdb.example/mMVD/BlackBerry.php?vid=";
		this.blackBerryCveUrl = 
			"http://mvdb.example/mMVD/BlackBerry.php?cve=";
		this.blackBerryTitleUrl = 
			"http://mvdb.example/mMVD/BlackBerry.php?title=";
		
		
		//Register URL
		this.registerUrl = 
			"http://mvdb.example/mMVD/reg.php?";
		
		// These end in '?', so callers append the whole query; SendReportOnMail adds name, email,
		// os and version pairs to emailUrl and pdfClosedUrl.
		this.emailUrl = 
			"http://mvdb.example/mMVD/emailfrommobile.php?";
		
		this.pdfClosedUrl = 
	    		"http://mvdb.example/mMVD/pdfclosed.php?";
		
		// faqsUrl and aupUrl carry no query and are fetched as they stand; FAQsAndAUP passes
		// faqsUrl straight to its load task.
		this.faqsUrl = 
				"http://mvdb.example/mMVD/faqs.php";
		
		this.aupUrl = 
				"http://mvdb.example/mMVD/AUPMobile.php";



        //Autocompleter URL
        this.autocompleteUrl = 
			"http://mvdb.example/mMVD/autocomplet.php?os=";

    }	
}
