/*
 * Shows a list of four themes, each paired with a preview image, and saves the tapped position in
 * the "SelectedTheme" preferences before closing. Theme names come from the themes string array,
 * ThemeInfo pairs each name with a drawable id, and CustomListAdapter inflates one row per entry.
 * The saved value is only a list position, so any reader of the preference must read 0 to 3 in the
 * same order the entries are added here. Any exception during setup is shown as a toast instead of
 * ending the activity.
 */
package com.cyvenix.BatteryData;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class selecttheme extends Activity {
	 /**
	  * Preferences file shared with whatever code reads the chosen theme; the index is stored in
	  * it under "key".
	  */
	 public static final String PREFS_NAME = "SelectedTheme";
   private   ListView lv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.themelist);
      
      try
      {
    	  lv=(ListView)findViewById(R.id.ListView01);
    	// The array needs at least four names; with fewer, themes[3] throws, the catch below shows
    	// a toast, and the list never gets an adapter.
    	final String[] themes=getResources().getStringArray(R.array.themes);
          List<ThemeInfo> list= new ArrayList<ThemeInfo>();
          
          // Adding order fixes the stored index: 0 is the btr preview, 1 option2, 2 glass and 3
          // rb.
          list.add(new ThemeInfo(themes[0],R.drawable.btr_50));
          list.add(new ThemeInfo(themes[1],R.drawable.option2_50));
          list.add(new ThemeInfo(themes[2],R.drawable.glass_50));
          list.add(new ThemeInfo(themes[3],R.drawable.rb_50));
             	  
          lv.setAdapter(new CustomListAdapter(this,  list));
          
          lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

              @Override
              public void onItemClick(AdapterView<?> arg0, View arg1,
                              int position, long arg3) {
                  	  // Remember the chosen theme index
                  	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                  	  SharedPreferences.Editor editor = settings.edit();
                  	  // The adapter maps positions straight onto the list, so tapping the third
                  	  // row stores 2.
                  	  editor. putInt("key",position);
                  	  // commit writes synchronously, so the value is saved before finish closes
                  	  // the screen.
                  	  editor. commit();
                  	  
                  	Toast.makeText(getApplicationContext(), "Selected theme is :"+themes[position], Toast.LENGTH_SHORT).show();
              	  finish();
              }   
          });
      }
      catch(Exception e)
      {
    	  Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
      }
    }
    
    
    class CustomListAdapter extends BaseAdapter
    {
    	private List<ThemeInfo> datarow = null;
    	private Activity activity = null;

    	public CustomListAdapter(Activity activity, List<ThemeInfo> datarow) {
    		this.activity = activity;
    		this.datarow = datarow;
    	}
    	@Override
    	public int getCount() {
    		return datarow.size();
    	}
    	@Override
    	public Object getItem(int position) {
    		return datarow.get(position);
    	}
    	@Override
    	public long getItemId(int location) {
    		// ThemeInfo does not override hashCode, so the id is the object's identity hash, not
    		// its position.
    		return datarow.get(location).hashCode();
    	}
    	@Override
    	public View getView(int position, View view, ViewGroup parent) {

    		View vi = view;
    		try
    		{
	    		// A recycled row is reused as it is; a new row is inflated only when none is
	    		// passed in, and with a null parent the row root's layout params are dropped.
	    		if (vi == null) {
	    			vi = ((LayoutInflater) activity
	    					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	    					.inflate(R.layout.row, null);
	    		}
	
	    		ThemeInfo data = (ThemeInfo) getItem(position);
	    		if (data != null) {
	    			TextView text1 = ((TextView) vi
	    					.findViewById(R.id.TextView01));
	    			text1.setText(data.getTheme());
	    			ImageView img1=(ImageView) vi.findViewById(R.id.ImageView02);
	    			img1.setImageResource(data.getImgResource());
	    		}
    		}catch(Exception e)
    		{
    			// An error in one row shows a toast and returns the row unfilled, or null if
    			// inflation itself failed.
    			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
    		
    		}
    		return vi;
    	}
    }
    
    class ThemeInfo
    {
    	private String Theme;
    	private int imgResource;
    	
    	public String getTheme() {
    		return Theme;
    	}
    	public void setTheme(String theme) {
    		Theme = theme;
    	}
    	public int getImgResource() {
    		return imgResource;
    	}
    	public void setImgResource(int imgResource) {
    		this.imgResource = imgResource;
    	}
    	public ThemeInfo(String theme,int imgResource)
    	{
    		this.Theme = theme;
    		this.imgResource = imgResource;
    	}
    	
    }
}
