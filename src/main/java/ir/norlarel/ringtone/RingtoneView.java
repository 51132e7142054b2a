package ir.norlarel.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RingtoneView extends Activity {

	 String[] soundNames ;  
	 TextView tv;
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
	       super.onCreate(savedInstanceState);
	       
	       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// The no-title request has to come before setContentView; Android rejects window
			// features requested after content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
	       
	       setContentView(R.layout.viewer);
	       
	       
	       tv=findViewById(R.id.textView1);
	       tv.setText(getIntent().getStringExtra("str1"));
	       
	       
	       
	       getdata(getIntent().getStringExtra("str1"));
	       
	       }
	
	/**
	 * Fills soundNames for the category named by sch, then builds the list from it. A null or
	 * unmatched sch enters no branch, so soundNames keeps whatever value it already held.
	 */
	public void getdata(String sch){
		
		// These are separate ifs, not else-if; the names are distinct, so at most one branch
		// assigns.
		if("کلاغ".equalsIgnoreCase(sch)){
		    //Array of sound names  
		    soundNames = new String[] {"کلاغ ۱", "کلاغ ۲", "کلاغ ۳", "کلاغ ۴", "کلاغ ۵", "کلاغ ۶", "کلاغ ۷", "کلاغ ۸", "کلاغ ۹", "کلاغ ۱۰"};
		}
		if("مرغ".equalsIgnoreCase(sch)){
			// A trailing comma adds no element, so this array holds 7 names.
			soundNames = new String[] {"مرغ ۱", "مرغ ۲", "مرغ ۳", "مرغ ۴","مرغ ۵", "مرغ ۶", "مرغ ۷",};
		}
		if("خروس".equalsIgnoreCase(sch)){
			soundNames = new String[] {"خروس ۱", "خروس ۲", "خروس ۳", "خروس ۴", "خروس ۵", "خروس ۶", "خروس ۷", "خروس ۸", "خروس ۹", "خروس ۱۰",};
		}
		if("گوسفند".equalsIgnoreCase(sch)){
			soundNames = new String[] {"گوسفند ۱", "گوسفند ۲", "گوسفند ۳", "گوسفند ۴", "گوسفند ۵", "گوسفند ۶", "گوسفند ۷", "گوسفند ۸", "گوسفند ۹", "گوسفند ۱۰", "گوسفند ۱۱", "گوسفند ۱۲",};
		}
		if("بز".equalsIgnoreCase(sch)){
			soundNames = new String[] {"بز ۱", "بز ۲", "بز ۳", "بز ۴", "بز ۵", "بز ۶", "بز ۷", "بز ۸", "بز ۹",};
		}
		if("گاو".equalsIgnoreCase(sch)){
			soundNames = new String[] {"گاو ۱", "گاو ۲", "گاو ۳", "گاو ۴", "گاو ۵", "گاو ۶", "گاو ۷", "گاو ۸",};
		}
		if("خر".equalsIgnoreCase(sch)){
			soundNames = new String[] {"خر ۱", "خر ۲", "خر ۳", "خر ۴",};
		}
		if("جغد".equalsIgnoreCase(sch)){
			soundNames = new String[] {"جغد ۱", "جغد ۲", "جغد ۳", "جغد ۴", "جغد ۵", "جغد ۶", "جغد ۷",};
		}
		if("اسب".equalsIgnoreCase(sch)){
			soundNames = new String[] {"اسب ۱", "اسب ۲", "اسب ۳", "اسب ۴","اسب ۵", "اسب ۶", "اسب ۷",};
		}
		if("سگ".equalsIgnoreCase(sch)){
			soundNames = new String[] {"سگ ۱", "سگ ۲", "سگ ۳", "سگ ۴", "سگ ۵", "سگ ۶", "سگ ۷", "سگ ۸", "سگ ۹", "سگ ۱۰",};
		}
		if("جوجه".equalsIgnoreCase(sch)){
			soundNames = new String[] {"جوجه ۱", "جوجه ۲", "جوجه ۳", "جوجه ۴",};
		}
		if("گربه".equalsIgnoreCase(sch)){
			soundNames = new String[] {"گربه ۱", "گربه ۲", "گربه ۳", "گربه ۴", "گربه ۵", "گربه ۶", "گربه ۷", "گربه ۸",};
		}
		if("بوقلمون".equalsIgnoreCase(sch)){
			soundNames = new String[] {"بوقلمون ۱", "بوقلمون ۲", "بوقلمون ۳",};
		}
		if("عقاب".equalsIgnoreCase(sch)){
			soundNames = new String[] {"عقاب ۱",};
		}
		if("اردک".equalsIgnoreCase(sch)){
			soundNames = new String[] {"اردک ۱", "اردک ۲", "اردک ۳", "اردک ۴", "اردک ۵",};
		}
		if("گرگ".equalsIgnoreCase(sch)){
			soundNames = new String[] {"گرگ ۱", "گرگ ۲",};
		}
		if("جیرجیرک".equalsIgnoreCase(sch)){
			soundNames = new String[] {"جیرجیرک ۱", "جیرجیرک ۲", "جیرجیرک ۳", "جیرجیرک ۴", "جیرجیرک ۵", "جیرجیرک ۶", "جیرجیرک ۷",};
		}
		if("بلبل".equalsIgnoreCase(sch)){
			soundNames = new String[] {"بلبل ۱", "بلبل ۲", "بلبل ۳", "بلبل ۴", "بلبل ۵", "بلبل ۶", "بلبل ۷", "بلبل ۸", "بلبل ۹", "بلبل ۱۰", "بلبل ۱۱", "بلبل ۱۲", "بلبل ۱۳", "بلبل ۱۴", "بلبل ۱۵", "بلبل ۱۶", "بلبل ۱۷", "بلبل ۱۸", "بلبل ۱۹",};
		}
		if("پشه".equalsIgnoreCase(sch)){
			soundNames = new String[] {"پشه ۱", "پشه ۲", "پشه ۳",};
		}
		if("مگس".equalsIgnoreCase(sch)){
			soundNames = new String[] {"مگس ۱", "مگس ۲", "مگس ۳", "مگس ۴", "مگس ۵", "مگس ۶", "مگس ۷",};
		}
		if("کبوتر".equalsIgnoreCase(sch)){
			soundNames = new String[] {"کبوتر ۱", "کبوتر ۲", "کبوتر ۳", "کبوتر ۴",};
		}
		
		
		
		  
		//Array of integer variable for the icon of each item; every item gets the play icon  
		int[] icons = new int[soundNames.length];  
		for(int i = 0; i < soundNames.length; i++){  
		    icons[i] = android.R.drawable.ic_media_play;  
		}  
		  
		// Rows are added in soundNames order, so list position i refers to soundNames[i]. The
		// "fnames" and "icons" keys must pair one-to-one, in order, with textView1 and flag.
		List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();  
		  
		//Looping through length to add soundNames in textview and   
		//icons in imageview one by one  
		for(int i = 0; i < soundNames.length; i++){  
		    // SimpleAdapter binds a String to an ImageView by parsing it as a drawable resource
		    // id, so each icon id is stored as its decimal text.
		    HashMap<String, String> hm = new HashMap<String,String>();  
		    //putting fnames initially in first textview  
		    hm.put("fnames", soundNames[i]);  
		    //putting icons initially in first imageview   
		    hm.put("icons", Integer.toString(icons[i]) );  
		    aList.add(hm);  
		}           
		  
		//Keys used in Hashmap  
		String[]from = {"fnames","icons"};  
		  
		//Ids of views in listview_layout  
		int[] to = { R.id.textView1, R.id.flag};  
		  
		//Instantiating an adapter to store each items  
		//R.layout.listview_layout defines the layout of each item  
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.listview_layout, from, to);  
		  
		//Getting a reference to listview of viewer layout file  
		ListView listView = findViewById(R.id.listView1);  
		  
		//Setting the adapter to the listView  
		listView.setAdapter(adapter);  
	    /**
	     * مدیریت کلیک ها روی لیست ویو 
	     */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()  
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)  
			{
				
				// Reads the field at click time, so it indexes the array set by the latest getdata
				// call.
			    
			    Intent playIntent=new Intent(getApplicationContext(),RingtonePlay.class);
			    // Passes on the same "str1" value this screen was opened with.
			    playIntent.putExtra("who", getIntent().getStringExtra("str1"));
			    playIntent.putExtra("song", soundNames[position]);
			    startActivity(playIntent);
		    }
		});
	}

	/**
	 * Takes a View so it can serve as a layout onClick handler; it only closes this screen.
	 */
	public void exit_app(View v) {

		super.finish();
		

	}
}
