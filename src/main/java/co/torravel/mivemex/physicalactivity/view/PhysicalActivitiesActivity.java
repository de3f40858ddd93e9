/*
 * Shows one week of physical activity as up to three cards (a chart, a goal and a log), with
 * buttons to step back and forward by week and a swipe-to-refresh gesture. weekOffset counts weeks
 * back from the current one and feeds getWeekInterval, which the cards and the title all read, so
 * every change to it is followed by updateTitle and loadCards. Broadcast receivers are created in
 * onCreate, registered in onResume and unregistered in onPause. Two of them count finished loads
 * through onDataLoaded, which rebuilds the cards once three have arrived.
 */
package co.torravel.mivemex.physicalactivity.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import it.gmariotti.cardslib.library.view.CardViewNative;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import l.c0.y_2;
import l.p.a.p_2;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.base.AbstractInterval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import co.torravel.mivemex.R;

import app.main.features.chart.card.ActivityChartCard;
import app.shared.BaseActivity;
import app.main.features.common.fit.FitManager;
import app.main.features.common.util.BroadcastHelper;
import app.main.features.common.util.LocalDateUtils;
import app.main.features.goal.GoalCardData;
import app.main.features.goal.PhysicalActivityGoalEntity;
import app.main.features.goal.card.GoalCard;
import app.main.features.log.PhysicalActivityLogEntity;
import app.main.features.log.card.ActivityLogCard;
import app.main.features.physicalactivity.ui.FabMenuClickListener;
import app.main.features.physicalactivity.ui.RefreshListener;
import app.main.features.preferences.PreferenceStore;

import q.a.a.h;

public class PhysicalActivitiesActivity extends BaseActivity
{
	/**
	 * Three layout ids. The goal card receives its own position in this list, and the chart and
	 * log cards each receive a value computed from their own id and the whole list.
	 */
	public static List<Integer> activityMenuIds = Arrays.asList( 2131558477, GoalCard.LAYOUT_ID, 2131558517 );
	
	/**
	 * weekOffset is 0 for the current week and grows by one per week back; it stays non-negative
	 * because the next button is hidden at 0. dayIndex is the chart page to open, carried over
	 * when the week changes. pendingLoads is the count of finished loads, which this class resets
	 * only in onCreate.
	 */
	public int weekOffset, dayIndex, pendingLoads;
	
	public FloatingActionMenu fabMenu;
	public SwipeRefreshLayout refreshLayout;
	public IconicsImageView nextWeekButton;
	public CardViewNative chartCard, goalCard, logCard;
	public NestedScrollView scrollView;
	/**
	 * Created in onCreate, registered in onResume and unregistered in onPause, so they only
	 * receive while the activity is in the foreground.
	 */
	public BroadcastReceiver cardsReloadReceiver, dataUpdateReceiver, fitConnectionReceiver, patientUpdateReceiver;
	public FitManager fitManager;
	public Snackbar snackbar;
	
	@Override
	public void showMessage( int message )
	{
		clearMessage( message );
		
		// A new snackbar is built only when none exists yet or when j() on the current one returns
		// false; otherwise this call shows nothing new.
		if( snackbar == null || snackbar.j() == false )
		{
			snackbar = Snackbar.make( findViewById( android.R.id.content ), message, Snackbar.LENGTH_LONG );
			snackbar.n();
		}
	}
	
	public void onDataLoaded()
	{
		final int pendingLoadsCount;
		
		// The increment and the read happen under the activity's lock, so two callers cannot lose
		// an update. The copied value is then tested outside the lock.
		synchronized( this )
		{
			pendingLoads += 1;
			pendingLoadsCount = pendingLoads;
		}
		
		// Because the counter is never lowered here, the first two calls do nothing, and the third
		// call and each later one stop the spinner and rebuild the cards.
		if( pendingLoadsCount >= 3 )
		{
			refreshLayout.setRefreshing( false );
			
			loadCards();
		}
	}
	
	// The current week runs up to now, past weeks end on Sunday
	public final Interval getWeekInterval( int weekOffset )
	{
		final DateTime dateTime, currentDate;
		final Interval interval;
		
		currentDate = new DateTime();
		// Weeks start on Monday (ISO day 1) at midnight.
		dateTime = currentDate.withDayOfWeek( 1 ).withTimeAtStartOfDay();
		
		if( weekOffset == 0 )
		{
			interval = new Interval( dateTime, currentDate );
		}
		else
		{
			final DateTime firstDay;
			
			// For offset 2 this is the Monday two weeks before this week's Monday. The end is the
			// end of that week's Sunday, as produced by LocalDateUtils.endOfDay.
			firstDay = dateTime.minusWeeks( weekOffset );
			
			interval = new Interval( firstDay, LocalDateUtils.endOfDay( firstDay.withDayOfWeek( 7 ) ) );
		}
		
		return interval;
	}
	
	// Builds or replaces the chart, goal and log cards for the selected week
	public final void loadCards()
	{
		final p_2 fragmentManager;
		final ActivityChartCard activityChart;
		
		fragmentManager = p();
		// Passing dayIndex lets the rebuilt chart open on the same day page that was showing
		// before the week changed.
		activityChart = new ActivityChartCard( this, fragmentManager, fitManager, getWeekInterval( weekOffset ), q.b.b.a.a_2.x( 2131558477, activityMenuIds ), dayIndex );
		
		// When a card is already attached, the new card goes through i on the existing view;
		// setCard is used only the first time. The goal and log cards follow the same pattern.
		if( chartCard.getCard() != null )
		{
			chartCard.i( activityChart );
		}
		else
		{
			chartCard.setCard( activityChart );
		}
		
		final PhysicalActivityGoalEntity goal;
		
		goal = PhysicalActivityGoalEntity.findForInterval( this, getWeekInterval( weekOffset ) );
		
		// A goal that is missing or has no entries hides the goal view. Its previously attached
		// card stays on the view and is not replaced.
		if( goal != null && goal.getEntries().size() > 0 )
		{
			final GoalCard weekGoal;
			
			// The last argument is the goal layout's position in activityMenuIds, which is 1.
			weekGoal = new GoalCard( this, new GoalCardData( this, goal ), getWeekInterval( weekOffset ), activityMenuIds.indexOf( GoalCard.LAYOUT_ID ) );
			
			if( goalCard.getCard() != null )
			{
				goalCard.i( weekGoal );
			}
			else
			{
				goalCard.setCard( weekGoal );
			}
			
			goalCard.setVisibility( View.VISIBLE );
		}
		else
		{
			goalCard.setVisibility( View.GONE );
		}
		
		final List logs;
		final ActivityLogCard weekLogs;
		
		logs = PhysicalActivityLogEntity.listForInterval( this, getWeekInterval( weekOffset ) );
		
		// Sorts by the entities' natural ordering, so the elements must be mutually Comparable.
		Collections.sort( logs );
		
		weekLogs = new ActivityLogCard( this, R.color.colorAccent, y_2.M( this, logs ), q.b.b.a.a_2.x( 2131558517, activityMenuIds ) );
		
		if( logCard.getCard() != null )
		{
			logCard.i( weekLogs );
		}
		else
		{
			logCard.setCard( weekLogs );
		}
	}
	
	public final void updateTitle()
	{
		final String title;
		
		final TextView titleView;
		
		titleView = findViewById( R.id.physical_activities_title );
		
		// The current week uses a fixed string. Any past week prints its Monday and Sunday as
		// day/month, and both are placed into the date_interval format string.
		if( weekOffset == 0 )
		{
			title = getString( R.string.physical_activity_this_week );
		}
		else
		{
			final DateTimeFormatter dateFormatter;
			final AbstractInterval interval;
			
			dateFormatter = DateTimeFormat.forPattern( "dd/MM" );
			interval = getWeekInterval( weekOffset );
			
			title = String.format( getString( R.string.date_interval ), dateFormatter.print( interval.getStart() ), dateFormatter.print( interval.getEnd() ) );
		}
		
		titleView.setText( title );
	}
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		
		// Only the two codes reach fitManager; the returned Intent is not passed on.
		fitManager.handleActivityResult( requestCode, resultCode );
	}
	
	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		setContentView( R.layout.activity_physical_activities );
		
		// The screen always opens on the current week with chart page 1 selected.
		weekOffset = 0;
		dayIndex = 1;
		
		fabMenu = findViewById( R.id.physical_activity_fab );
		refreshLayout = findViewById( R.id.physical_activities_swipe_refresh_layout );
		chartCard = findViewById( R.id.physical_activity_chart_card );
		goalCard = findViewById( R.id.physical_activity_goal_card );
		logCard = findViewById( R.id.physical_activity_log_card );
		scrollView = findViewById( R.id.physical_activities_scroll_view );
		
		fitManager = new FitManager( this );
		
		// The allowance is read once and cached on the manager before the client is built.
		fitManager.connectionAllowed = fitManager.isConnectionAllowed();
		
		// Google Fit client with read access to activity, location and nutrition data
		final q.h.a.d.d.i.c.a_2 clientBuilder;
		
		clientBuilder = new q.h.a.d.d.i.c.a_2( fitManager.context );
		clientBuilder.a( q.h.a.d.g.a_2.a );
		clientBuilder.b( new Scope( "https://www.googleapis.com/auth/fitness.activity.read" ) );
		clientBuilder.b( new Scope( "https://www.googleapis.com/auth/fitness.location.read" ) );
		clientBuilder.b( new Scope( "https://www.googleapis.com/auth/fitness.nutrition.read" ) );
		
		y_2.m( fitManager, "Listener must not be null" );
		clientBuilder.l_3.add( fitManager );
		y_2.m( fitManager, "Listener must not be null" );
		clientBuilder.m.add( fitManager );
		
		// The client is built only after the scopes and both listener registrations, so anything
		// added to the builder after this line would not reach it.
		fitManager.client = clientBuilder.c();
		
		// The last-connection time is stored only when a connection is allowed, but d() on the
		// next line runs in either case.
		if( fitManager.isConnectionAllowed() )
		{
			final PreferenceStore.PreferenceEditor fitEditor;
			
			fitEditor = new PreferenceStore( fitManager.context.getSharedPreferences( "preferences.googleFit", 0 ) ).edit();
			
			fitEditor.putLong( "preferences.lastConnectionTimestamp", new DateTime().getMillis() );
			
			fitEditor.apply();
		}
		
		fitManager.client.d();
		
		updateTitle();
		
		final IconicsImageView previousWeekButton;
		
		previousWeekButton = findViewById( R.id.physical_activities_previous_week );
		nextWeekButton = findViewById( R.id.physical_activities_next_week );
		
		// Hidden at first because the screen starts at offset 0, where there is no later week.
		nextWeekButton.setVisibility( View.INVISIBLE );
		
		previousWeekButton.setOnClickListener( new PreviousWeekClickListener() );
		nextWeekButton.setOnClickListener( new NextWeekClickListener() );
		
		fabMenu.setVisibility( View.VISIBLE );
		fabMenu.setMenuButtonColorNormal( ContextCompat.getColor( this, R.color.colorPrimary ) );
		fabMenu.setMenuButtonColorPressed( ContextCompat.getColor( this, 2131100280 ) );
		
		final ImageView imageView = fabMenu.getMenuIconView();
		final q.k.b.c icon;
		
		icon = new q.k.b.c( this );
		icon.i( CommunityMaterial.a_2.cmd_plus );
		// Opaque white in ARGB.
		icon.c( 0xffffffff );
		icon.r( R.dimen.image_view_icon_size );
		
		imageView.setImageDrawable( icon );
		
		fabMenu.setOnMenuButtonClickListener( new FabMenuClickListener( this ) );
		
		refreshLayout.setEnabled( true );
		refreshLayout.setColorSchemeResources( R.color.colorAccent );
		refreshLayout.setOnRefreshListener( new RefreshListener( this ) );

		// Counting starts from zero, so three load broadcasts are needed before the first
		// refresh-driven rebuild.
		pendingLoads = 0;
		
		// The field names and class names differ. dataUpdateReceiver counts fitness results,
		// fitConnectionReceiver acts on the chart card, cardsReloadReceiver rebuilds the cards,
		// and patientUpdateReceiver counts loads.
		dataUpdateReceiver = new FitResultReceiver();
		fitConnectionReceiver = new CardRemovalReceiver();
		cardsReloadReceiver = new CardsReloadReceiver();
		patientUpdateReceiver = new LoadCountReceiver();
	}
	
	@Override
	public boolean onCreateOptionsMenu( final Menu menu )
	{
		final boolean result;
		
		result = super.onCreateOptionsMenu( menu );
		
		if( v() != null )
		{
			v().p( true );
		}
		
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected( final MenuItem item )
	{
		// Up/home behaves like back. Any other item returns false, so it is left for other
		// handlers.
		if( item.getItemId() == android.R.id.home )
		{
			onBackPressed();
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// dataUpdateReceiver was registered for two actions but is unregistered through a single
		// call.
		BroadcastHelper.unregister( this, cardsReloadReceiver );
		BroadcastHelper.unregister( this, dataUpdateReceiver );
		BroadcastHelper.unregister( this, fitConnectionReceiver );
		BroadcastHelper.unregister( this, patientUpdateReceiver );
	}
	
	public void onRequestPermissionsResult( int requestCode, String permissions[], int[] grantResults )
	{
		// Reacts only to request code 49999, and only when a chart card is attached, since the
		// card's fitManager is used.
		if( requestCode == 49999
		&& chartCard.getCard() != null )
		{
			final ActivityChartCard card;
			
			card = (ActivityChartCard) chartCard.getCard();
			
			// An empty result array, as when the request is interrupted, is handled like a denial.
			if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
			{
				card.fitManager.setConnectionAllowed( true );
				card.fitManager.client.d();
			}
			else if( card.fitManager != null && card.fitManager.client != null && card.fitManager.client.l() )
			{
				if( card.fitManager.client.l() )
				{
					card.fitManager.client.e();
				}
			}
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Cards are rebuilt first, so the goal check below reads the current week's goal.
		loadCards();
		
		final PreferenceStore store;
		
		store = new PreferenceStore( getSharedPreferences( "mivemex.shared_preferences", 0 ) );
		
		final GoalCard goalCardHolder;
		
		// A hidden goal view counts as no goal, even if an earlier card is still attached to it.
		if( goalCard.getCard() == null || goalCard.getVisibility() == View.GONE )
		{
			goalCardHolder = null;
		}
		else
		{
			goalCardHolder = (GoalCard) goalCard.getCard();
		}
		
		// The dialog needs the stored flag to be explicitly false. A missing key defaults to true
		// and shows nothing, and the flag is set back to true right after, so the dialog appears
		// once per false flag.
		if( goalCardHolder != null
		&& store.getBoolean( "preferences.goal_was_completed", Boolean.TRUE ) == false
		&& goalCardHolder.goalData.isCompleted() )
		{
			final MaterialDialog.a_2 builder;
			final MaterialDialog dialog;
			
			builder = new MaterialDialog.a_2( this );
			builder.c( R.layout.physical_activity_goal_finished_modal, false );
			builder.z = h.LIGHT;
			
			dialog = new MaterialDialog( builder );
			
			dialog.getWindow().setBackgroundDrawableResource( R.drawable.modal_dialog );
			dialog.getWindow().setLayout( y_2.c( this ), WindowManager.LayoutParams.WRAP_CONTENT );
			dialog.show();
			
			final PreferenceStore.PreferenceEditor editor;
			
			editor = store.edit();
			
			editor.putBoolean( "preferences.goal_was_completed", Boolean.TRUE );
			
			editor.apply();
		}
		
		// dataUpdateReceiver listens to both goal and log updates, so either one counts as a
		// finished load.
		BroadcastHelper.register( this, cardsReloadReceiver, "task.physical_activity_log.delete" );
		BroadcastHelper.register( this, fitConnectionReceiver, "service.google.fitness.connection" );
		BroadcastHelper.register( this, dataUpdateReceiver, "service.physical_activity_goal.update" );
		BroadcastHelper.register( this, dataUpdateReceiver, "service.physical_activity_log.update" );
		BroadcastHelper.register( this, patientUpdateReceiver, "service.patient.update" );
	}
	
	public class CardsReloadReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( Context context, Intent intent )
		{
			loadCards();
		}
	}
	
	public class CardRemovalReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( Context context, Intent intent )
		{
			final y.a.a.a.a.a_2 card;
			
			// Acts on whichever card is attached to the chart view when the broadcast arrives.
			card = chartCard.getCard();
			
			card.c_3.a( card );
		}
	}
	
	public class LoadCountReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( final Context context, final Intent intent )
		{
			onDataLoaded();
		}
	}
	
	public class FitResultReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive( final Context context, final Intent intent )
		{
			// A missing result code defaults to -1. Any result that is not OK stops the spinner
			// without counting a load.
			if( intent.getIntExtra( "service.result_code", -1 ) == BroadcastHelper.RESULT_OK.intValue() )
			{
				onDataLoaded();
			}
			else
			{
				refreshLayout.setRefreshing( false );
			}
		}
	}
	
	public class NextWeekClickListener implements View.OnClickListener
	{
		@Override
		public void onClick( View view )
		{
			// Next moves toward the present, so the offset goes down and the button hides again on
			// reaching the current week.
			--weekOffset;
			
			// Saves the chart's visible page before rebuilding, so the new week opens on the same
			// day. This relies on loadCards having already attached a chart card.
			dayIndex = ((ActivityChartCard) chartCard.getCard()).viewPager.getCurrentItem();
			
			if( weekOffset == 0 )
			{
				nextWeekButton.setVisibility( View.INVISIBLE );
			}
			
			scrollView.scrollTo( 0, 0 );
			
			updateTitle();
			loadCards();
		}
	}
	
	public class PreviousWeekClickListener implements View.OnClickListener
	{
		@Override
		public void onClick( View view )
		{
			// Previous moves further back. Any offset above 0 has a later week, so the next button
			// becomes visible.
			++weekOffset;
			
			dayIndex = ((ActivityChartCard) chartCard.getCard()).viewPager.getCurrentItem();
			
			if( weekOffset != 0 )
			{
				nextWeekButton.setVisibility( View.VISIBLE );
			}
			
			scrollView.scrollTo( 0, 0 );
			
			updateTitle();
			loadCards();
		}
	}
}
