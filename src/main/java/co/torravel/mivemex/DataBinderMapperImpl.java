/*
 * Maps layout resource ids and root-view tags to generated data-binding classes for the androidx
 * data binding framework. getDataBinder first turns a layout id into a small index through
 * layoutIdLookup. It then checks the root view's tag against the expected "layout/NAME_0" string
 * before building the matching binding. getLayoutId runs the reverse path, from a tag to a layout
 * id, through InnerLayoutIdLookup. All tables are filled during static initialisation and the
 * shown code only reads them afterwards; the two nested lookup classes are initialised on first
 * use, so their maps are built only when getLayoutId or convertBrIdToString first touches them.
 */
package co.torravel.mivemex;

import app.databinding.ProfessionalAppointmentBinding;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.TextItemBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.ProgressButtonBindingImpl;
import app.databinding.ListRefreshBindingImpl;
import app.databinding.MessageBindingImpl;
import app.databinding.ConversationsProgressButtonBindingImpl;
import app.databinding.WaterIntakeHistoryBinding;
import app.databinding.WaterIntakeItemBinding;
import app.databinding.WaterIntakeLogBinding;
import app.databinding.ThreeTextLayoutBinding;
import app.databinding.ExpandableCardBinding;
import app.databinding.FormFieldBindingImpl;
import app.databinding.InputShimmerBindingImpl;
import app.databinding.MeasurementFormBinding;

import app.databinding.RecyclerRefreshBindingImpl;
import app.databinding.RecyclerShimmerBindingImpl;
import app.databinding.TwoInputBindingImpl;
import app.databinding.ItemStatusBindingImpl;
import app.databinding.ItemMeasurementTypeDetailsInfoBinding;
import app.databinding.MeasurementTypeDetailsBinding;
import app.databinding.TextRowBinding;
import app.databinding.SummaryBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import strings.KeyFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 24 layouts appears in three places that must agree: layoutIdLookup gives it an
 * index, the switch in getDataBinder maps that index to a binding class, and InnerLayoutIdLookup
 * maps its root tag back to the layout id. Adding or removing a layout means editing all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used by getDataBinder.
    public static final SparseIntArray layoutIdLookup;

    static {
        // The capacity of 10 equals the number of entries below. Adding entries still works; the
        // array just grows.
        SparseIntArray elementIds=new SparseIntArray(10);
        
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as "not a layout of this module". Giving any layout index 0 would
        // make it unreachable.
        elementIds.put(R.layout.activity_physical_activity_record,1);
        elementIds.put(R.layout.activity_record_water_intake,2);
        elementIds.put(R.layout.activity_water_intake,3);
        elementIds.put(R.layout.card_address_layout,4);
        elementIds.put(R.layout.fragment_edit_shopping_list,5);
        elementIds.put(R.layout.fragment_edit_shopping_list_item,6);
        elementIds.put(R.layout.fragment_measurement_type_details,7);
        elementIds.put(R.layout.fragment_measurement_types,8);
        elementIds.put(R.layout.fragment_measurements,9);
        elementIds.put(R.layout.fragment_new_measurement,10);
        elementIds.put(R.layout.fragment_new_shopping_list_item,11);
        elementIds.put(R.layout.fragment_professional_appointments,12);
        elementIds.put(R.layout.fragment_professional_conversations,13);
        elementIds.put(R.layout.item_empty_professional_conversations,14);
        elementIds.put(R.layout.item_field_water_intake_log,15);
        elementIds.put(R.layout.item_measurement_category_with_last_measurements,16);
        elementIds.put(R.layout.item_measurement_type_details_info,17);
        elementIds.put(R.layout.item_measurement_type_with_last_measurement,18);
        elementIds.put(R.layout.item_professional_appointment,19);
        elementIds.put(R.layout.item_professional_appointment_separator,20);
        elementIds.put(R.layout.item_professional_appointments_footer,21);
        elementIds.put(R.layout.item_professional_conversation,22);
        elementIds.put(R.layout.item_professional_conversations_footer,23);
        // Index 24 is the highest, and it matches the last case of the switch in getDataBinder.
        elementIds.put(R.layout.view_measurement_chart_point,24);
        // The field is set once, after all entries are in place. Class initialisation completes
        // before any method here reads it.
        layoutIdLookup=elementIds;
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below.
        List<DataBinderMapper> result=new ArrayList<DataBinderMapper>(1);
        // Registers the base adapters mapper from the androidx data binding library next to this
        // one, so the framework can also resolve the layouts and variable ids that library
        // handles.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id not in the table this yields 0, so the method skips every check and
        // returns null at the end; a foreign layout is reported as unknown rather than as an
        // error.
        int localizedLayoutId=layoutIdLookup.get(layoutId);
        if(localizedLayoutId>0) {
            // The tag is read only for layouts that belong here, so views of other layouts are
            // never required to carry one.
            final Object tag=view.getTag();
            // An untagged root view of a known layout fails with a plain RuntimeException, while a
            // tag with the wrong value fails with IllegalArgumentException in the matching case
            // below.
            if(tag==null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout's name prefixed with "layout/" and
            // suffixed with "_0". For example, R.layout.fragment_measurements gives index 9, and
            // case 9 needs the tag "layout/fragment_measurements_0" to return a
            // RecyclerShimmerBindingImpl; any other tag value throws.
            switch(localizedLayoutId) {
                case  1: {
                    // Calling equals on the literal means a tag that is not a String simply fails
                    // the comparison instead of throwing ClassCastException.
                    if("layout/activity_physical_activity_record_0".equals(tag)) {
                        return new ProfileFormBindingImpl(component, view);
                    }
                    // The received tag is passed to KeyFormatter.concat as an Object together with
                    // the fixed text, so the message shows what the view actually carried.
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for activity_physical_activity_record is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/activity_record_water_intake_0".equals(tag)) {
                        return new WaterIntakeLogBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for activity_record_water_intake is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/activity_water_intake_0".equals(tag)) {
                        return new WaterIntakeHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for activity_water_intake is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/card_address_layout_0".equals(tag)) {
                        return new ThreeTextLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for card_address_layout is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/fragment_edit_shopping_list_0".equals(tag)) {
                        return new FormFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_edit_shopping_list is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/fragment_edit_shopping_list_item_0".equals(tag)) {
                        // The binding class for each layout is fixed only by this switch. Class
                        // names do not follow the layout names, so go by the case index when
                        // tracing which binding a layout gets.
                        return new MeasurementFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_edit_shopping_list_item is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/fragment_measurement_type_details_0".equals(tag)) {
                        return new MeasurementTypeDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_measurement_type_details is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/fragment_measurement_types_0".equals(tag)) {
                        return new RecyclerRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_measurement_types is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/fragment_measurements_0".equals(tag)) {
                        return new RecyclerShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_measurements is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/fragment_new_measurement_0".equals(tag)) {
                        return new TwoInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_new_measurement is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/fragment_new_shopping_list_item_0".equals(tag)) {
                        return new InputShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_new_shopping_list_item is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/fragment_professional_appointments_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_professional_appointments is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/fragment_professional_conversations_0".equals(tag)) {
                        return new ListRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for fragment_professional_conversations is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/item_empty_professional_conversations_0".equals(tag)) {
                        // Index 14 and its tag string must stay in step with the entries for
                        // item_empty_professional_conversations in both tables.
                        return new ExpandableCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_empty_professional_conversations is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/item_field_water_intake_log_0".equals(tag)) {
                        return new WaterIntakeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_field_water_intake_log is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/item_measurement_category_with_last_measurements_0".equals(tag)) {
                        return new ItemStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_measurement_category_with_last_measurements is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/item_measurement_type_details_info_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_measurement_type_details_info is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/item_measurement_type_with_last_measurement_0".equals(tag)) {
                        // As with the other cases, the returned class is chosen by index 18, not
                        // by any similarity between its name and the layout name.
                        return new ItemMeasurementTypeDetailsInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_measurement_type_with_last_measurement is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/item_professional_appointment_0".equals(tag)) {
                        return new ProfessionalAppointmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_professional_appointment is invalid. Received: ", tag));
                }
                case  20: {
                    if("layout/item_professional_appointment_separator_0".equals(tag)) {
                        return new TextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_professional_appointment_separator is invalid. Received: ", tag));
                }
                case  21: {
                    if("layout/item_professional_appointments_footer_0".equals(tag)) {
                        return new ProgressButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_professional_appointments_footer is invalid. Received: ", tag));
                }
                case  22: {
                    if("layout/item_professional_conversation_0".equals(tag)) {
                        return new MessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_professional_conversation is invalid. Received: ", tag));
                }
                case  23: {
                    if("layout/item_professional_conversations_footer_0".equals(tag)) {
                        return new ConversationsProgressButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for item_professional_conversations_footer is invalid. Received: ", tag));
                }
                case  24: {
                    if("layout/view_measurement_chart_point_0".equals(tag)) {
                        // Index 24 is the last one the table assigns. A new index added to
                        // layoutIdLookup without a case here would pass the tag check and then
                        // fall out of the switch to return null.
                        return new SummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(KeyFormatter.concat("The tag for view_measurement_chart_point is invalid. Received: ", tag));
                }
            }
        }
        // Reached for layout ids that are not in layoutIdLookup, and for any positive index that
        // has no case; the switch has no default branch.
        return null;
    }
    
    // No layout here uses merge bindings, so only the tag check remains.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before any lookup, so views[0] below can never go out of bounds.
        if(views.length==0) {
            return null;
        }
        int localizedLayoutId=layoutIdLookup.get(layoutId);
        if(localizedLayoutId>0) {
            // Only the first view's tag is checked; the remaining views in the array are not
            // examined.
            final Object tag=views[0].getTag();
            if(tag==null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that does not throw ends here, so for multiple root views this mapper never
        // produces a binding.
        return null;
    }

    /** The layout resource id for a root view's tag ("layout/NAME_0"), or 0 for a tag of no layout here. */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag counts as unknown and maps to 0, the same result as a tag that is not in the
        // table.
        if(tag==null) {
            return 0;
        }
        // The match is exact. "layout/fragment_measurements_0" gives
        // R.layout.fragment_measurements, while "layout/fragment_measurements_1" or a tag without
        // the "layout/" prefix finds no entry.
        Integer tmpVal=InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps the unboxing of a missing entry from throwing NullPointerException;
        // 0 is the "not found" value callers must test for.
        return tmpVal==null ? 0 : tmpVal;
    }

    /** The name of a binding variable id; null for an id the table does not name. */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so id 0 yields "_all" and any other id
        // yields null.
        String tmpVal=InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    // Only id 0 ("_all", every property at once) has a name that the code gives: the first commit has
    // no BR class, so the other variable ids the bindings use (1 to 22) stay unnamed.
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys=new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    // The root tags of the layouts in layoutIdLookup.
    private static class InnerLayoutIdLookup {
        /**
         * Created with capacity 10 but given 24 entries, so the map grows during this static
         * block; lookups work the same either way.
         */
        static final HashMap<String, Integer> sKeys=new HashMap<String, Integer>(10);

        static {
            // These keys are the same strings that getDataBinder compares tags against, and each
            // must map to the layout id whose case expects it. Their order differs from
            // layoutIdLookup, which does not matter for a HashMap.
            sKeys.put("layout/activity_physical_activity_record_0", R.layout.activity_physical_activity_record);
            sKeys.put("layout/activity_record_water_intake_0", R.layout.activity_record_water_intake);
            sKeys.put("layout/activity_water_intake_0", R.layout.activity_water_intake);
            sKeys.put("layout/card_address_layout_0", R.layout.card_address_layout);
            sKeys.put("layout/fragment_edit_shopping_list_0", R.layout.fragment_edit_shopping_list);
            sKeys.put("layout/fragment_edit_shopping_list_item_0", R.layout.fragment_edit_shopping_list_item);
            sKeys.put("layout/fragment_professional_appointments_0", R.layout.fragment_professional_appointments);
            sKeys.put("layout/fragment_professional_conversations_0", R.layout.fragment_professional_conversations);
            sKeys.put("layout/item_empty_professional_conversations_0", R.layout.item_empty_professional_conversations);
            sKeys.put("layout/item_field_water_intake_log_0", R.layout.item_field_water_intake_log);
            sKeys.put("layout/item_professional_appointment_0", R.layout.item_professional_appointment);
            sKeys.put("layout/item_professional_appointment_separator_0", R.layout.item_professional_appointment_separator);
            sKeys.put("layout/item_professional_appointments_footer_0", R.layout.item_professional_appointments_footer);
            sKeys.put("layout/item_professional_conversation_0", R.layout.item_professional_conversation);
            sKeys.put("layout/item_professional_conversations_footer_0", R.layout.item_professional_conversations_footer);
            // The measurement-related entries come after the professional ones here, but each
            // still pairs a tag with its own layout id.
            sKeys.put("layout/fragment_measurement_type_details_0", R.layout.fragment_measurement_type_details);
            sKeys.put("layout/fragment_measurement_types_0", R.layout.fragment_measurement_types);
            sKeys.put("layout/fragment_measurements_0", R.layout.fragment_measurements);
            sKeys.put("layout/item_measurement_type_details_info_0", R.layout.item_measurement_type_details_info);
            sKeys.put("layout/fragment_new_measurement_0", R.layout.fragment_new_measurement);
            sKeys.put("layout/fragment_new_shopping_list_item_0", R.layout.fragment_new_shopping_list_item);
            sKeys.put("layout/item_measurement_category_with_last_measurements_0", R.layout.item_measurement_category_with_last_measurements);
            sKeys.put("layout/item_measurement_type_with_last_measurement_0", R.layout.item_measurement_type_with_last_measurement);
            // Every layout in layoutIdLookup has exactly one tag here, so getLayoutId and
            // getDataBinder cover the same 24 layouts.
            sKeys.put("layout/view_measurement_chart_point_0", R.layout.view_measurement_chart_point);
        }
    }
}
