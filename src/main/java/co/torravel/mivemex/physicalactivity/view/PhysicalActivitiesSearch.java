/*
 * Lists physical activities that match the text in a search box. When launched with the return
 * flag, it hands a chosen activity back to the caller. onCreate sets up the results list, its
 * adapter and the toolbar, and onCreateOptionsMenu wires the search view so every text change or
 * submit runs the adapter's filter. returnResult is the exit path that packs an activity id and a
 * duration extra into the result and closes the screen.
 */
package co.torravel.mivemex.physicalactivity.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l.c.f.j0;

import co.torravel.mivemex.R;

import app.shared.BaseActivity;
import app.main.features.physicalactivity.ui.NavigationClickListener;
import app.main.features.physicalactivity.ui.SearchAdapter;
import app.main.features.physicalactivity.ui.SearchAdapter.SearchFilter;

public class PhysicalActivitiesSearch extends BaseActivity
{
	public RecyclerView resultsView;
	public SearchAdapter searchAdapter;
	
	/**
	 * Reports RESULT_OK with the activity id and the extra, which may be null. finish comes after
	 * setResult so the caller receives both values.
	 */
	public void returnResult( final String activityId, final Long extra )
	{
		final Intent returnIntent;
		
		returnIntent = new Intent();
		returnIntent.putExtra( "physical.activities.search.activity.id", activityId );
		returnIntent.putExtra( "physical_activity_record.extra.activity_duration", extra );
		
		setResult( RESULT_OK, returnIntent );
		
		finish();
	}
	
	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		setContentView( R.layout.activity_physical_activities_search );
		
		resultsView = findViewById( R.id.physical_activities_search_results );
		
		final Bundle extras;
		
		extras = getIntent().getExtras();
		
		final boolean returnResult;
		
		// Without extras the screen only searches and never returns a choice. The same applies
		// when the flag is absent.
		if( extras == null )
		{
			returnResult = false;
		}
		else
		{
			returnResult = extras.getBoolean( "physical.activities.search.return_activity", false );
		}
		
		// The adapter is created with the return flag, so that flag decides whether a result is
		// sent back.
		searchAdapter = new SearchAdapter( this, returnResult );
		
		resultsView.setLayoutManager( new LinearLayoutManager( this, RecyclerView.VERTICAL, false ) );
		resultsView.setAdapter( searchAdapter );
		
		final Toolbar toolbar;
		
		toolbar = findViewById( R.id.physical_activities_search_toolbar );
		
		z( toolbar );
		
		toolbar.setContentInsetStartWithNavigation( 0 );
		
		toolbar.d();
		
		final j0 wrapper;

		wrapper = toolbar.y;

		wrapper.h = false;
		wrapper.e = 0;
		wrapper.a = 0;
		wrapper.f = 0;
		wrapper.b = 0;
		
		final l.c.a.a_2 actionBar;
		
		actionBar = v();
		
		if( actionBar != null )
		{
			actionBar.p( true );
			actionBar.r( false );
		}
		
		toolbar.setNavigationOnClickListener( new NavigationClickListener( this ) );
	}
	
	@Override
	public boolean onCreateOptionsMenu( final Menu menu )
	{
		getMenuInflater().inflate( R.menu.menu_search, menu );
		
		final SearchView searchView;
		
		// The search view is looked up in the activity's layout by id, not taken from the inflated
		// menu item.
		searchView = findViewById( R.id.physical_activities_query );
		
		final SearchManager searchManager;
		
		searchManager = (SearchManager) getSystemService( Context.SEARCH_SERVICE );
		
		// If the search service is unavailable, the search view is left unconfigured and no query
		// listener is attached, but the menu still shows.
		if( searchManager != null )
		{
			final TextView textView;
			
			// The inner text field is found by its framework identifier name so that its text can
			// be made white.
			textView = searchView.findViewById( searchView.getContext().getResources().getIdentifier( "android:id/search_src_text", null, null ) );
			
			textView.setTextColor( Color.WHITE );
			
			searchView.setSearchableInfo( searchManager.getSearchableInfo( getComponentName() ) );
			searchView.setMaxWidth( Integer.MAX_VALUE );
			
			// Expanding the view and then clearing its focus leaves the field open but not
			// focused.
			searchView.setIconified( false );
			searchView.clearFocus();
			
			searchView.setFocusable( false );
			
			searchView.setOnQueryTextListener( new SearchQueryListener() );
			// Returning true overrides SearchView's default close behaviour, so the field is
			// neither cleared nor collapsed.
			searchView.setOnCloseListener( new SearchView.OnCloseListener()
			{
				@Override
				public boolean onClose()
				{
					return true;
				}
			});
		}
		
		return true;
	}
	
	@Override
	public View onCreateView( final String name, final Context context, final AttributeSet attrs )
	{
		return super.onCreateView( name, context, attrs );
	}
	
	public class SearchQueryListener implements SearchView.OnQueryTextListener
	{
		@Override
		public boolean onQueryTextChange( String newText )
		{
			final SearchFilter filter;
			
			// A new filter object is created on every keystroke and runs the adapter's filtering
			// for the current text.
			filter = searchAdapter.new SearchFilter();
			
			filter.filter( newText );
			
			{
				final SearchAdapter adapter;
				final boolean emptyText;
				
				adapter = searchAdapter;
				emptyText = newText.isEmpty();
				
				// The adapter is notified only when the query switches between empty and
				// non-empty, for example on the first character typed or when the text is cleared,
				// not on every change.
				if( adapter.emptyQuery != emptyText )
				{
					adapter.emptyQuery = emptyText;
					adapter.f_3.b();
				}
			}
			
			// Returning false leaves SearchView's default handling in place.
			return false;
		}
		
		@Override
		public boolean onQueryTextSubmit( String query )
		{
			final SearchFilter filter;
			
			filter = searchAdapter.new SearchFilter();
			
			// Submitting filters the same way as typing but does not touch emptyQuery.
			filter.filter( query );
			
			return false;
		}
	}
}
