// Stand-in for the app's server: the endpoints of the stand-in REST server (see StubServer), as the
// app's Retrofit interfaces name them, over the generic record store plus the special cases
// (sign in, sign up, tokens, validation, conversations and files, meal plans, food diaries,
// shopping lists, challenges, service requests, partners).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Call;
import stubs.server.StubServer.Failure;
import stubs.server.StubServer.Handler;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Route;

/**
 * Envelopes: "api" = {"data": {id, type, attributes, relationships}} (a list for lists); "data" =
 * {"data": record}; "=" = the record itself; any other word = {"word": record} (lists add "meta").
 * Scopes: "*" = every path parameter filters the records (patient -> patient_id, ...), "" = none,
 * else the named parameters only.
 */
final class Api {

    private static final String API = "api";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private final StubServer server;
    private final Store store;

    private Api(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(StubServer server) {
        Api api = new Api(server);
        api.routes();
        // the seed's avatars are paths of this server: answered as its URLs
        for (JsonObject pro : api.store.all("professionals")) {
            String avatar = Store.text(pro, "avatar_url");
            if (avatar != null && avatar.startsWith("/")) {
                pro.addProperty("avatar_url", server.baseUrl() + avatar.substring(1));
            }
        }
    }

    private Route add(String method, String path, Handler handler) {
        Route route = new Route(method, path, handler);
        server.routes.add(route);
        return route;
    }

    private Route get(String path, Handler h) { return add("GET", path, h); }
    private Route post(String path, Handler h) { return add("POST", path, h); }
    private Route patch(String path, Handler h) { return add("PATCH", path, h); }
    private Route delete(String path, Handler h) { return add("DELETE", path, h); }

    private void routes() {
        String p = "/v2/patients/{patient}";
        // sign in, tokens, sign up, account
        post("/auth/sign_in", this::signIn).open();
        post("/auth/refresh", this::refresh).open();
        post("/auth/google_sign_in", c -> { throw new Failure(401, "unauthorized", "Google sign-in is not served by the stand-in server"); }).open();
        for (String kind : new String[] {"sign_up", "company_sign_up", "family_sign_up"}) {
            post("/v2/patients/onboarding/" + kind, c -> signUp(c, kind)).open();
        }
        get("/v2/patients/onboarding/nutrition_goals", c -> ok("goals", list("nutrition_goals", c, ""), "expertises", list("expertises", c, ""))).open();
        get("/v2/patients/onboarding/available_appointment_languages", list("languages", "languages", "")).open();
        get("/v2/companies", list("companies", "companies", "")).open();
        post("/v2/companies/{companyId}/validate_email", this::validateCompanyEmail).open();
        get("/v2/external_entities", list("external_entities", "external_entities", "")).open();
        get("/v2/external_entities/{external_entity_id}", show("external_entities", "external_entity", "")).open();
        post("/v2/partner_patients", this::partnerPatient).implied("patient");
        patch("/v2/partner_patients/{partnerExternalId}/sync_subscription", this::syncPartnerSubscription).implied("patient");
        post("/v2/mivemex_care_codes/validate", this::validateCode).open();
        get("/v2/system/database_versions", c -> ok(first("database_versions", c, ""))).open();
        post("/v2/onboarding_events", event()).open();
        get(p + "/account_settings", c -> ok(wrap("data", firstOrNew("account_settings", c))));
        post(p + "/account_settings", c -> ok(wrap("data", store.update(firstOrNew("account_settings", c), attrs("account_settings", c.body)))));
        patch(p + "/resend_confirmation_instructions", this::resendConfirmation);
        // patient profile, dashboard, family, devices, analytics, consents
        get("/v2/patients", list("patients", "patients", "", "search=name")).implied("professional");
        get("/v2/workplaces", list("workplaces", "workplaces", "")).implied("professional");
        get(p, show("patients", API, ""));
        get(p + "/general_show", show("patients", "patient", ""));
        patch(p + "/edit_email", this::editEmail);
        patch(p + "/edit_avatar", c -> ok(wrap("patient", store.update(find("patients", c, c.params.get("patient"), ""), avatar(c)))));
        post(p + "/analytics/app_access", event());
        get("/v2/attachments/{attachment}", this::attachment);
        get("/v2/attachments/{attachment}/show_thumbnail", this::attachment);
        // avatars load as images, with no session: the seed's placeholder and the uploaded photos
        get("/avatars/placeholder.png", c -> Reply.file(placeholder(), "image/png")).open();
        get("/avatars/{attachment}", this::attachment).open();
        post("/v2/patients/{patient_id}/app_events", event());
        get(p + "/family", c -> ok(wrap("data", first("families", c, "*"))));
        get(p + "/referrals", c -> ok(wrap("data", first("referrals", c, "*"))));
        post(p + "/devices", create("devices", "=", "*"));
        post("/v2/professionals/{professional}/devices", create("devices", "=", "*")).implied("professional");
        post("/v2/consents/accept_privacy_policy", c -> consent(c, true)).implied("patient");
        post("/v2/consents/decline_privacy_policy", c -> consent(c, false)).implied("patient");
        post("/v2/patient_consents/accept", create("patient_consents", "patient_consent", "*", "consent_type_id")).implied("patient");
        post("/v2/patient_consents/remove", this::removeConsent).implied("patient");
        // water intake
        get(p + "/water_intake_goals", list("water_intake_goals", API, "*"));
        String water = p + "/water_intake_logs";
        get(water, list("water_intake_logs", API, "*"));
        post(water, create("water_intake_logs", API, "*", "quantity_in_milliliters", "date"));
        post(water + "/sync", sync("water_intake_logs", API));
        patch(water + "/{water_intake_log}", update("water_intake_logs", API));
        delete(water + "/{water_intake_log}", remove("water_intake_logs", API));
        // measurements and goals
        get(p + "/measurements", list("measurements", API, "*"));
        // created_by_id is the sender type of the account: 0 professional, 1 patient
        Handler measure = create("measurements", API, "*", "value", "measurement_type_id", "date");
        post(p + "/measurements", c -> {
            c.body.addProperty("created_by_id", c.account.has("professional_id") ? 0 : 1);
            // a measurement is a goal only when the request says so
            if (!c.body.has("is_goal") || c.body.get("is_goal").isJsonNull()) c.body.addProperty("is_goal", false);
            return measure.handle(c);
        });
        patch(p + "/measurements/{measurement}", update("measurements", API));
        get(p + "/goals", list("goals", API, "*"));
        // physical activity
        get("/v2/physical_activities", list("physical_activities", API, ""));
        get(p + "/physical_activity_goals", list("physical_activity_goals", API, "*"));
        String activity = p + "/physical_activity_logs";
        get(activity, list("physical_activity_logs", API, "*"));
        post(activity, create("physical_activity_logs", API, "*", "physical_activity_id", "date", "duration_in_minutes"));
        post(activity + "/sync", sync("physical_activity_logs", API));
        patch(activity + "/{physical_activity_log}", update("physical_activity_logs", API));
        delete(activity + "/{physical_activity_log}", remove("physical_activity_logs", API));
        // food, food diary, forbidden foods, recipes
        // The search answers in pages of 20 foods (the app asks for the next page until one is empty).
        Handler foods = list("foods", "foods", "", "query=*");
        get("/v2/foods/search", c -> {
            c.query.putIfAbsent("limit", List.of("20"));
            return foods.handle(c);
        });
        get("/v2/food_diaries", list("food_diaries", "food_diaries", "*")).implied("patient");
        post("/v2/food_diaries/sync", sync("food_diaries", "food_diaries", "uuid", "date")).implied("patient");
        post("/v2/food_diary_meals/{food_diary_meal}/attach_image", c -> diaryImage(c, true)).implied("patient");
        post("/v2/food_diary_meals/{food_diary_meal}/delete_image", c -> diaryImage(c, false)).implied("patient");
        get(p + "/forbidden_foods", list("forbidden_foods", API, "*"));
        get(p + "/recipes", list("recipes", API, "*"));
        // meal plans
        get(p + "/meal_plans/search", this::searchMealPlans);
        get(p + "/meal_plans/latest_updated_at", this::latestMealPlan);
        get(p + "/meal_plans/draft", this::draftMealPlan);
        get(p + "/meal_plan_versions/{meal_plan_version_id}/meals/{meal_id}", c -> {
            for (JsonObject meal : nested(c, "meals", c.params.get("meal_plan_version_id"), "meal_plan_version_id")) {
                if (Store.matches(meal, "id", c.params.get("meal_id"))) {
                    return ok(wrap("meal", meal));
                }
            }
            throw new Failure(404, "not_found", "meal " + c.params.get("meal_id") + " not found");
        });
        // the parts of the meal plans, one level each, as resources
        get("/v2/meal_plan_versions/{meal_plan_version_id}/meals", c -> ok(render("meals", API,
                nested(c, "meals", c.lastParam(), "meal_plan_version_id"), c)));
        get("/v2/meals/{meal}/meal_components", c -> ok(render("meal_components", API,
                nested(c, "meal_components", c.lastParam(), "meal_id"), c)));
        get("/v2/meal_components/{meal_component}/meal_component_choices", c -> ok(render("meal_component_choices", API,
                nested(c, "meal_component_choices", c.lastParam(), "meal_component_id"), c)));
        // appointments
        get(p + "/appointments", list("appointments", API, "*"));
        Handler cancel = update("appointments", API, "scheduling_status_id", 2);
        patch(p + "/appointments/{appointment}/cancel", c -> {
            c.body.remove("user_properties"); // the device's details are not the appointment's
            return cancel.handle(c);
        });
        patch(p + "/appointments/{appointment}/confirm", update("appointments", API, "scheduling_status_id", 0));
        get("/v2/professionals/{professional_id}/appointments", this::professionalAppointments).implied("professional");
        // conversations and messages
        String talk = "/v2/conversations/{conversation}";
        get("/v2/conversations", list("conversations", API, "*")).implied("patient");
        post("/v2/conversations", c -> newConversation(c, API)).implied("patient");
        get("/v2/conversations/general_index", list("conversations", "conversations", "*", "archived=archived")).implied("professional");
        post("/v2/conversations/general_create", c -> newConversation(c, "conversation")).implied("professional");
        patch(talk + "/mark_as_read", c -> ok(render("conversations", API, read(find("conversations", c, c.lastParam(), ""), c))));
        patch(talk + "/archive", update("conversations", "conversation", "archived", true));
        patch(talk + "/unarchive", update("conversations", "conversation", "archived", false));
        get(talk + "/messages/index_and_mark_as_read", c -> messages(c, API));
        get(talk + "/messages/general_index_and_mark_as_read", c -> messages(c, "messages"));
        post(talk + "/messages", c -> ok(render("messages", API, postMessage(c, c.params.get("conversation")))));
        post(talk + "/messages/general_create", c -> ok(render("messages", "message", postMessage(c, c.params.get("conversation")))));
        // shopping lists
        String lists = p + "/shopping_lists";
        get(lists, list("shopping_lists", "shopping_lists", "*"));
        post(lists, this::createList);
        post(lists + "/sync", sync("shopping_lists", "shopping_lists"));
        get(lists + "/{id}", show("shopping_lists", "shopping_list", "*"));
        patch(lists + "/{id}", update("shopping_lists", "shopping_list"));
        delete(lists + "/{id}", remove("shopping_lists", "shopping_list"));
        post(lists + "/{id}/duplicate", this::duplicateList);
        String items = p + "/shopping_list_items";
        post(items, this::createItem);
        patch(items + "/{id}", update("shopping_list_items", "shopping_list_item"));
        delete(items + "/{id}", remove("shopping_list_items", "shopping_list_item"));
        post(items + "/{id}/update_completed_at", this::completeItem);
        // challenges
        String challenges = p + "/challenges";
        get(challenges, this::challenges);
        get(challenges + "/{challenge}", show("challenges", "data", "*"));
        get(challenges + "/{challenge}/ranking", this::ranking);
        post(challenges + "/{challenge}/join", this::join);
        get(p + "/challenge_daily_records", this::dailyRecords);
        post(p + "/challenge_daily_records/sync", c -> syncDailyRecords(c, "challenge_daily_records", "star_challenges"));
        post(p + "/challenge_daily_records/sync_tickets", c -> syncDailyRecords(c, "ticket_challenge_daily_records", "ticket_challenges"));
        // professionals, reviews, recommendations, nutrition service requests
        get("/v2/professionals/{professional}", show("professionals", "professional", ""));
        get(p + "/professionals", list("professionals", API, "*"));
        get(p + "/professionals/search", list("professionals", "professionals", "", "filter_expertise_ids=expertise_id",
                "filter_spoken_language_ids=spoken_language_id", "filter_country_ids=country_id"));
        get(p + "/professionals/recommendations", this::recommendations);
        get(p + "/professionals/available_countries", list("countries", "countries", ""));
        get(p + "/professionals/available_fields_of_expertise", list("fields_of_expertise", "fields_of_expertise", ""));
        get(p + "/professionals/{professional}/information", this::information);
        get(p + "/professionals/{professional}/professional_reviews", shared(list("professional_reviews", "professional_reviews", "professional")));
        get(p + "/professionals/{professional}/company_schedule_availability",
                c -> ok(wrap("data", first("schedule_availabilities", c, "professional"))));
        post(p + "/professional_reviews", this::review);
        get(p + "/review_questions", list("review_questions", "review_questions", ""));
        get(p + "/nutrition_service_requests", list("nutrition_service_requests", "nutrition_service_requests", "*"));
        post(p + "/nutrition_service_requests", this::requestService);
    }

    // ---------------------------------------------------------------- generic actions

    private Handler list(String coll, String env, String scope, String... queryFields) {
        return c -> ok(render(coll, env, list(coll, c, scope, queryFields), c));
    }

    private Handler show(String coll, String env, String scope) {
        return c -> ok(render(coll, env, find(coll, c, c.lastParam(), scope)));
    }

    private Handler create(String coll, String env, String scope, String... required) {
        return c -> new Reply(201, render(coll, env, insert(coll, c, scope, attrs(coll, c.body), required)));
    }

    /** PATCH of the record the path names: the body's fields, then the fixed field/value pairs. */
    private Handler update(String coll, String env, Object... fixed) {
        return c -> {
            JsonObject changes = attrs(coll, c.body);
            for (int i = 0; i < fixed.length; i += 2) {
                changes.add((String) fixed[i], StubServer.GSON.toJsonTree(fixed[i + 1]));
            }
            times(coll, changes);
            return ok(render(coll, env, store.update(find(coll, c, c.lastParam(), "*"), changes)));
        };
    }

    private Handler remove(String coll, String env) {
        return c -> ok(render(coll, env, store.delete(find(coll, c, c.lastParam(), "*"))));
    }

    /**
     * Many records at once: the body's first array. A record is matched by id, else by the key
     * fields (all equal); "is_deleted", "deleted" or "was_deleted" true (the app's sync requests use
     * all three) deletes it, else it is updated or created. Answers the
     * records changed after the body's after_updated_at (options or top level), deleted ones too.
     */
    private Handler sync(String coll, String env, String... keys) {
        String[] matchKeys = keys.length == 0 ? new String[] {"uuid"} : keys;
        return c -> {
            JsonObject options = c.body.has("options") ? c.body.getAsJsonObject("options") : c.body;
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement element : e.getValue().getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    JsonElement listItems = coll.equals("shopping_lists") ? item.remove("shopping_list_items") : null;
                    JsonObject record = upsert(coll, c, item, matchKeys);
                    // a shopping list's items are records of their own
                    for (JsonElement listItem : listItems != null && listItems.isJsonArray() ? listItems.getAsJsonArray() : new JsonArray()) {
                        JsonObject fields = listItem.getAsJsonObject().deepCopy();
                        if (fields.has("completed")) {
                            fields.add("completed_at", "true".equals(String.valueOf(fields.remove("completed"))) ? new JsonPrimitive(Store.now()) : JsonNull.INSTANCE);
                        }
                        fields.add("shopping_list_id", record.get("id"));
                        upsert("shopping_list_items", c, fields, "uuid");
                    }
                }
                break;
            }
            Call listing = new Call();
            listing.params = c.params;
            listing.account = c.account;
            String after = Store.text(options, "after_updated_at");
            if (after != null) {
                listing.query.put("after_updated_at", List.of(after));
            }
            String showDeleted = Store.text(options, "show_deleted");
            // a shopping list's answer has no deleted flag: the lists deleted are left out of it
            String byDefault = coll.equals("shopping_lists") ? "false" : "true";
            listing.query.put("show_deleted", List.of(showDeleted == null ? byDefault : showDeleted));
            return ok(render(coll, env, list(coll, listing, "*"), listing));
        };
    }

    /** One record of a sync: found by id, else by the key fields; updated, created or deleted. */
    private JsonObject upsert(String coll, Call c, JsonObject item, String... keys) {
        String id = Store.text(item, "id");
        item.remove("id");
        JsonObject record = Store.isNumber(id) ? store.get(coll, Long.parseLong(id)) : null;
        if (record == null) {
            record = byKeys(coll, c, item, keys);
        }
        boolean deleted = deleted(item);
        mergeNested(record, item);
        times(coll, item);
        if (record != null) {
            owner(record, c);
            store.update(record, item);
            return deleted ? store.delete(record) : record;
        }
        return deleted ? item : insert(coll, c, "*", item);
    }

    private static boolean deleted(JsonObject item) {
        return "true".equals(Store.text(item, "is_deleted")) || "true".equals(Store.text(item, "deleted"))
                || "true".equals(Store.text(item, "was_deleted"));
    }

    /**
     * Arrays of nested records (objects sent with an id or uuid) merge into the stored ones: matched
     * by id or uuid, dropped when flagged deleted, new ones get ids and stamps. Other arrays replace.
     */
    private void mergeNested(JsonObject stored, JsonObject incoming) {
        for (String key : new ArrayList<>(incoming.keySet())) {
            JsonElement value = incoming.get(key);
            boolean records = false;
            for (JsonElement e : value.isJsonArray() ? value.getAsJsonArray() : new JsonArray()) {
                records |= e.isJsonObject() && (e.getAsJsonObject().has("id") || e.getAsJsonObject().has("uuid"));
            }
            if (!records) {
                continue;
            }
            JsonArray merged = stored != null && stored.has(key) && stored.get(key).isJsonArray()
                    ? stored.getAsJsonArray(key).deepCopy() : new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject match = null;
                for (JsonElement old : merged) {
                    for (String id : new String[] {"id", "uuid"}) {
                        String mine = Store.text(item, id);
                        match = mine != null && mine.equals(Store.text(old.getAsJsonObject(), id)) ? old.getAsJsonObject() : match;
                    }
                }
                if (deleted(item)) {
                    merged.remove(match);
                    continue;
                }
                for (String flag : new String[] {"is_deleted", "deleted", "was_deleted", "id"}) {
                    item.remove(flag);
                }
                mergeNested(match, item);
                String stamp = Store.now();
                if (match == null) {
                    match = new JsonObject();
                    match.addProperty("id", store.nextId(key));
                    match.addProperty("created_at", stamp);
                    merged.add(match);
                }
                for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                    nestedRecord(field.getKey(), match.get(field.getKey()), field.getValue(), stamp);
                    match.add(field.getKey(), field.getValue());
                }
                match.addProperty("updated_at", stamp);
            }
            incoming.add(key, merged);
        }
    }

    /**
     * A record sent as one object inside a nested record (a diary meal component's food choice,
     * which names a food): it keeps the id it is sent with, or the stored one's, or gets a new one.
     */
    private void nestedRecord(String key, JsonElement stored, JsonElement value, String stamp) {
        if (!value.isJsonObject() || !value.getAsJsonObject().has("food_id")) {
            return;
        }
        JsonObject record = value.getAsJsonObject();
        JsonObject old = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : null;
        String id = Store.isNumber(Store.text(record, "id")) ? Store.text(record, "id") : Store.text(old, "id");
        record.addProperty("id", Store.isNumber(id) ? Long.parseLong(id) : store.nextId(key));
        record.addProperty("created_at", old != null && old.has("created_at") ? Store.text(old, "created_at") : stamp);
        record.addProperty("updated_at", stamp);
    }

    /** Fields the server keeps as date-times: a day or another readable time is stored as one (UTC). */
    private static final Map<String, List<String>> TIMES = Map.of(
            "measurements", List.of("date"),
            "goals", List.of("creation_date", "deadline", "compliance_date"),
            "appointments", List.of("begin_date", "end_date"),
            "water_intake_logs", List.of("date"),
            "physical_activity_logs", List.of("date"));

    private static void times(String coll, JsonObject fields) {
        for (String name : TIMES.getOrDefault(coll, List.of())) {
            String value = Store.text(fields, name);
            Instant time = Store.time(value);
            if (time != null && !value.matches(".*T.*([+-]\\d\\d:\\d\\d|Z)$")) {
                fields.addProperty(name, Store.stamp(time));
            }
        }
    }

    private JsonObject byKeys(String coll, Call c, JsonObject item, String[] keys) {
        Call scope = new Call();
        scope.params = c.params;
        scope.account = c.account;
        scope.query.put("show_deleted", List.of("true"));
        for (String key : keys) {
            String value = Store.text(item, key);
            if (value == null) {
                continue;
            }
            for (JsonObject record : list(coll, scope, "*")) {
                if (Store.matches(record, key, value)) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Records that every account may read (others' reviews): no own-records filter. */
    private static Handler shared(Handler handler) {
        return c -> {
            c.account = null;
            return handler.handle(c);
        };
    }

    private Handler event() {
        return c -> {
            insert("app_events", c, "*", c.body.deepCopy());
            return new Reply(204, null);
        };
    }

    // ---------------------------------------------------------------- records

    private static String field(String param) {
        return param.endsWith("_id") ? param : param + "_id";
    }

    private static boolean scoped(String scope, String param) {
        return scope.equals("*") || List.of(scope.split(",")).contains(param);
    }

    /**
     * The records a listing shows: path parameters in scope and the account's own patient filter
     * them; query parameters filter as queryFields map them ("param=field"; field "*" = text search);
     * show_deleted, after_updated_at, after/before (begin_date), order, page/offset/limit apply.
     */
    private List<JsonObject> list(String coll, Call c, String scope, String... queryFields) {
        List<JsonObject> out = new ArrayList<>();
        boolean withDeleted = "true".equals(c.q("show_deleted"));
        Instant changedAfter = Store.time(c.q("after_updated_at"));
        Instant after = Store.time(c.q("after"));
        Instant before = Store.time(c.q("before"));
        next:
        for (JsonObject record : store.all(coll)) {
            if (Store.isDeleted(record) && !withDeleted || !mine(record, c)) {
                continue;
            }
            for (Map.Entry<String, String> param : c.params.entrySet()) {
                if (scoped(scope, param.getKey()) && !Store.matches(record, field(param.getKey()), param.getValue())) {
                    continue next;
                }
            }
            for (String mapping : queryFields) {
                String[] pair = mapping.split("=");
                List<String> values = c.query.getOrDefault(pair[0], List.of());
                if (values.isEmpty() || values.get(0).isEmpty()) {
                    continue;
                }
                boolean hit = false;
                for (String value : values) {
                    hit |= pair[1].equals("*") ? record.toString().toLowerCase().contains(value.toLowerCase())
                            : Store.matches(record, pair[1], value)
                            || pair[1].equals("name") && String.valueOf(Store.text(record, "name")).toLowerCase().contains(value.toLowerCase());
                }
                if (!hit) {
                    continue next;
                }
            }
            Instant updated = Store.time(Store.text(record, "updated_at"));
            Instant begins = Store.time(Store.text(record, "begin_date"));
            JsonElement last = coll.equals("conversations") ? view(coll, record).get("last_message") : null;
            if (last != null && last.isJsonObject()) {
                // conversations page by their last message's time (the app's "before" cursor)
                begins = Store.time(Store.text(last.getAsJsonObject(), "created_at"));
            }
            if (changedAfter != null && updated != null && !updated.isAfter(changedAfter)
                    || after != null && begins != null && !begins.isAfter(after)
                    || before != null && begins != null && !begins.isBefore(before)) {
                continue;
            }
            out.add(record);
        }
        String order = c.q("order") != null ? c.q("order") : c.q("order_direction");
        if ("desc".equalsIgnoreCase(order)) {
            Collections.reverse(out);
        }
        int limit = number(c.q("limit"), 0);
        int offset = number(c.q("offset"), limit > 0 ? (Math.max(number(c.q("page"), 1), 1) - 1) * limit : 0);
        c.query.put("_count", List.of(String.valueOf(out.size())));
        int from = Math.min(offset, out.size());
        return new ArrayList<>(out.subList(from, limit > 0 ? Math.min(from + limit, out.size()) : out.size()));
    }

    private static int number(String s, int fallback) {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : fallback;
    }

    /** A record that belongs to another patient (or another professional) is not this account's. */
    private static boolean mine(JsonObject record, Call c) {
        if (c.account == null) {
            return true;
        }
        String patient = Store.text(c.account, "patient_id");
        String pro = Store.text(c.account, "professional_id");
        return (patient == null || !record.has("patient_id") || Store.matches(record, "patient_id", patient))
                && (pro == null || !record.has("professional_id") || Store.matches(record, "professional_id", pro));
    }

    private static void owner(JsonObject record, Call c) {
        if (!mine(record, c)) {
            throw new Failure(404, "not_found", "Record " + Store.text(record, "id") + " not found");
        }
    }

    /** The record with this id, live, the account's own, and matching the path parameters in scope. */
    private JsonObject find(String coll, Call c, String id, String scope) {
        JsonObject record = Store.isNumber(id) ? store.get(coll, Long.parseLong(id)) : null;
        if (record == null || Store.isDeleted(record)) {
            throw new Failure(404, "not_found", coll + " " + id + " not found");
        }
        owner(record, c);
        for (Map.Entry<String, String> param : c.params.entrySet()) {
            if (scoped(scope, param.getKey()) && !param.getValue().equals(id)
                    && !Store.matches(record, field(param.getKey()), param.getValue())) {
                throw new Failure(404, "not_found", coll + " " + id + " not found");
            }
        }
        return record;
    }

    /** The first live record in scope whose flag field (if given) is true; 404 if there is none. */
    private JsonObject first(String coll, Call c, String scope, String... flag) {
        for (JsonObject record : list(coll, c, scope)) {
            if (flag.length == 0 || record.has(flag[0]) && record.get(flag[0]).getAsBoolean()) {
                return record;
            }
        }
        throw new Failure(404, "not_found", "No " + coll + " here");
    }

    private JsonObject firstOrNew(String coll, Call c) {
        List<JsonObject> found = list(coll, c, "*");
        return found.isEmpty() ? insert(coll, c, "*", new JsonObject()) : found.get(0);
    }

    /** A new record: path parameters in scope become its owner fields; missing required fields give 422. */
    private JsonObject insert(String coll, Call c, String scope, JsonObject record, String... required) {
        for (String name : required) {
            JsonElement v = record.get(name);
            if (v == null || v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isBlank()) {
                throw new Failure(422, name + "_missing", name + " can't be blank");
            }
        }
        for (Map.Entry<String, String> param : c.params.entrySet()) {
            if (scoped(scope, param.getKey())) {
                record.add(field(param.getKey()), Store.value(param.getValue()));
            }
        }
        record.remove("id");
        times(coll, record);
        return store.insert(coll, record);
    }

    /** The fields a request sends: the body, or its {"<singular>": {...}} / {"data": {"attributes": ...}} part. */
    private static JsonObject attrs(String coll, JsonObject body) {
        JsonObject out = body;
        for (String key : new String[] {singular(coll), "data"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                out = body.getAsJsonObject(key);
                break;
            }
        }
        if (out.has("attributes") && out.get("attributes").isJsonObject()) {
            out = out.getAsJsonObject("attributes");
        }
        out = out.deepCopy();
        out.remove("options");
        return out;
    }

    private static String singular(String coll) {
        return coll.endsWith("ies") ? coll.substring(0, coll.length() - 3) + "y" : coll.replaceAll("s$", "");
    }

    // ---------------------------------------------------------------- rendering

    private static Reply ok(JsonElement body) {
        return StubServer.ok(body);
    }

    private static Reply ok(String key, List<JsonObject> a, String key2, List<JsonObject> b) {
        JsonObject body = new JsonObject();
        body.add(key, Store.array(a));
        body.add(key2, Store.array(b));
        return ok(body);
    }

    private static Reply ok(JsonObject body, String key, JsonElement extra) {
        body.add(key, extra);
        return ok(body);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }

    private static JsonObject hasUnsaved() {
        JsonObject meta = new JsonObject();
        meta.addProperty("has_unsaved_history", false);
        return meta;
    }

    private JsonElement render(String coll, String env, JsonObject record) {
        JsonElement shown = shape(coll, env, record);
        return env.equals("=") ? shown : wrap(env.equals(API) ? "data" : env, shown);
    }

    /**
     * One record as an answer shows it: a resource object in "api" answers (its last message one
     * too), else the record with its patient in full (the professional's lists).
     */
    private JsonObject shape(String coll, String env, JsonObject record) {
        JsonObject view = view(coll, record);
        if (env.equals(API)) {
            if (view.has("last_message") && view.get("last_message").isJsonObject()) {
                view.add("last_message", element("messages", view.getAsJsonObject("last_message")));
            }
            return element(coll, view);
        }
        String patient = Store.text(view, "patient_id");
        if ((coll.equals("appointments") || coll.equals("conversations")) && Store.isNumber(patient)) {
            view.add("patient", store.get("patients", Long.parseLong(patient)));
        }
        if (coll.equals("messages") && view.has("message_type_id")) {
            // the flat form gives a message's type as an object that holds its id
            view.add("message_type", wrap("id", view.get("message_type_id")));
        }
        if (coll.equals("conversations") && view.has("last_message") && view.get("last_message").isJsonObject()) {
            // a conversation's last message in the flat form is shaped as the messages are
            view.add("last_message", shape("messages", env, view.getAsJsonObject("last_message")));
        }
        return view;
    }

    private JsonElement render(String coll, String env, List<JsonObject> records, Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject record : records) {
            items.add(shape(coll, env, record));
        }
        JsonObject body = wrap(env.equals(API) ? "data" : env, items);
        if (!env.equals(API)) {
            int count = number(c.q("_count"), records.size());
            int limit = number(c.q("limit"), Math.max(count, 1));
            JsonObject meta = hasUnsaved();
            meta.addProperty("count", count);
            meta.addProperty("limit", limit);
            meta.addProperty("page", number(c.q("page"), 1));
            meta.addProperty("current_page", number(c.q("page"), 1));
            meta.addProperty("total_pages", Math.max(1, (count + limit - 1) / limit));
            body.add("meta", meta);
        }
        return body;
    }

    /** JSON:API resource object: each "x_id" field (a number or null) is also relationship "x". */
    private static JsonObject element(String coll, JsonObject view) {
        JsonObject attributes = view.deepCopy();
        attributes.remove("relationships");
        JsonObject relationships = view.has("relationships") ? view.getAsJsonObject("relationships").deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : view.entrySet()) {
            String name = e.getKey().replaceAll("_id$", "");
            JsonElement id = e.getValue();
            if (e.getKey().endsWith("_id") && !relationships.has(name)
                    && (id.isJsonNull() || id.isJsonPrimitive() && Store.isNumber(id.getAsString()))) {
                relationships.add(name, wrap("data", id.isJsonNull() ? JsonNull.INSTANCE : ref(name, id)));
            }
        }
        JsonObject element = new JsonObject();
        element.add("id", view.get("id"));
        element.addProperty("type", singular(coll));
        element.add("attributes", attributes);
        element.add("relationships", relationships);
        return element;
    }

    /** Each object of a nested array as a resource object (none when the array is missing). */
    private static JsonArray elements(String coll, JsonElement nested) {
        JsonArray shown = new JsonArray();
        if (nested != null && nested.isJsonArray()) {
            for (JsonElement item : nested.getAsJsonArray()) {
                shown.add(element(coll, item.getAsJsonObject()));
            }
        }
        return shown;
    }

    private static JsonObject ref(String type, JsonElement id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.add("id", id);
        return ref;
    }

    /** What a record shows besides its own fields. */
    private JsonObject view(String coll, JsonObject record) {
        JsonObject view = record.deepCopy();
        switch (coll) {
            case "shopping_lists": {
                JsonArray items = new JsonArray();
                int done = 0;
                for (JsonObject item : store.all("shopping_list_items")) {
                    if (!Store.isDeleted(item) && Store.matches(item, "shopping_list_id", Store.text(record, "id"))) {
                        items.add(item);
                        done += item.has("completed_at") && !item.get("completed_at").isJsonNull() ? 1 : 0;
                    }
                }
                view.add("shopping_list_items", items);
                view.addProperty("shopping_list_item_count", items.size());
                view.addProperty("shopping_list_item_completed_count", done);
                break;
            }
            case "conversations": {
                JsonObject last = null;
                for (JsonObject message : store.all("messages")) {
                    if (Store.matches(message, "conversation_id", Store.text(record, "id"))) {
                        last = message;
                    }
                }
                view.add("last_message", last == null ? JsonNull.INSTANCE : last);
                break;
            }
            case "patients": {
                // a patient's consents are those accepted (and not removed since) at /v2/patient_consents
                JsonArray consents = new JsonArray();
                for (JsonObject consent : store.all("patient_consents")) {
                    if (!Store.isDeleted(consent) && Store.matches(consent, "patient_id", Store.text(record, "id"))) {
                        consents.add(consent);
                    }
                }
                view.add("patient_consents", consents);
                break;
            }
            case "meal_plans":
            case "food_diaries":
            case "meals":
            case "meal_components":
            case "meal_component_choices":
                withFoods(view);
                break;
            case "recipes": {
                // a recipe's steps and components (and their choices) are resource objects of their own
                view.add("preparation_steps", elements("preparation_steps", view.get("preparation_steps")));
                JsonArray components = new JsonArray();
                for (JsonElement component : view.has("recipe_components") && view.get("recipe_components").isJsonArray()
                        ? view.getAsJsonArray("recipe_components") : new JsonArray()) {
                    JsonObject shown = component.getAsJsonObject().deepCopy();
                    shown.add("recipe_component_choices", elements("recipe_component_choices", shown.get("recipe_component_choices")));
                    components.add(element("recipe_components", shown));
                }
                view.add("recipe_components", components);
                break;
            }
            case "challenges": {
                String type = Store.text(record, "type");
                String daily = "star_challenges".equals(type) ? "challenge_daily_records"
                        : "ticket_challenges".equals(type) ? "ticket_challenge_daily_records" : null;
                if (daily != null) {
                    List<JsonObject> days = dailyRecordsOf(record, daily);
                    view.add("challenge_daily_records", Store.array(days));
                    if (daily.startsWith("ticket")) {
                        view.addProperty("challenge_progress", tickets(record, days));
                    }
                }
                break;
            }
            case "physical_activity_logs": {
                String activity = Store.text(record, "physical_activity_id");
                JsonObject type = Store.isNumber(activity) ? store.get("physical_activities", Long.parseLong(activity)) : null;
                if (type != null && !view.has("physical_activity_code")) {
                    view.add("physical_activity_code", type.get("code"));
                } else if (activity != null && !view.has("physical_activity_code")) {
                    // the app's sync names the activity by its code
                    view.addProperty("physical_activity_code", activity);
                }
                break;
            }
            default:
        }
        return view;
    }

    // ---------------------------------------------------------------- files

    /** Keeps the uploaded file of the named part; answers how messages show it, with server paths (null without one). */
    private JsonObject upload(Call c, String part) {
        JsonObject file = c.files.get(part);
        if (file == null) {
            return null;
        }
        JsonObject record = file.deepCopy();
        if (c.account != null && c.account.has("patient_id")) {
            record.add("patient_id", c.account.get("patient_id"));
        }
        record = store.insert("attachments", record);
        JsonObject shown = new JsonObject();
        shown.add("id", record.get("id"));
        shown.add("content_type", record.get("content_type"));
        shown.add("filename", record.get("filename"));
        shown.addProperty("url", "/v2/attachments/" + record.get("id"));
        shown.addProperty("thumb_300", "/v2/attachments/" + record.get("id") + "/show_thumbnail");
        return shown;
    }

    /** The stored bytes of an upload (the thumbnail is the image itself). */
    private Reply attachment(Call c) {
        JsonObject record = find("attachments", c, c.params.get("attachment"), "");
        return Reply.file(Base64.getDecoder().decode(Store.text(record, "content")), Store.text(record, "content_type"));
    }

    /** Puts an uploaded image on (or takes it off) one meal of the patient's food diaries. */
    private Reply diaryImage(Call c, boolean attach) {
        String id = c.params.get("food_diary_meal");
        for (JsonObject diary : list("food_diaries", c, "patient")) {
            for (JsonElement e : diary.has("food_diary_meals") ? diary.getAsJsonArray("food_diary_meals") : new JsonArray()) {
                JsonObject meal = e.getAsJsonObject();
                if (!Store.matches(meal, "id", id)) {
                    continue;
                }
                JsonObject file = attach ? upload(c, "attachment") : null;
                if (attach && file == null) {
                    throw new Failure(422, "attachment_missing", "attachment can't be blank");
                }
                meal.add("attachment", file == null ? JsonNull.INSTANCE : wrap("id", file.get("id")));
                meal.addProperty("updated_at", Store.now());
                store.update(diary, new JsonObject());
                JsonObject shown = meal.deepCopy();
                withFoods(shown);
                return ok(wrap("food_diary_meal", shown));
            }
        }
        throw new Failure(404, "not_found", "food_diary_meal " + id + " not found");
    }

    // ---------------------------------------------------------------- meal plans

    /** Adds the food (and its common measure) to every nested object that names one by id. */
    private void withFoods(JsonElement node) {
        if (node.isJsonArray()) {
            node.getAsJsonArray().forEach(this::withFoods);
            return;
        }
        if (!node.isJsonObject()) {
            return;
        }
        JsonObject o = node.getAsJsonObject();
        new ArrayList<>(o.entrySet()).forEach(e -> withFoods(e.getValue()));
        String foodId = Store.text(o, "food_id");
        JsonObject food = Store.isNumber(foodId) ? store.get("foods", Long.parseLong(foodId)) : null;
        if (food != null && !o.has("food")) {
            o.add("food", food.deepCopy());
            for (JsonElement measure : food.getAsJsonArray("common_measures")) {
                if (Store.matches(measure.getAsJsonObject(), "id", String.valueOf(Store.text(o, "common_measure_id")))) {
                    o.add("common_measure", measure.deepCopy());
                }
            }
        }
    }

    /**
     * The objects under the array field key, anywhere in the account's meal plans, whose parent has
     * the given id; each with that id as parentField and its foods.
     */
    private List<JsonObject> nested(Call c, String key, String parentId, String parentField) {
        List<JsonObject> found = new ArrayList<>();
        Call mine = new Call();
        mine.account = c.account;
        collect(Store.array(list("meal_plans", mine, "")), key, parentId, parentField, found);
        return found;
    }

    private void collect(JsonElement node, String key, String parentId, String parentField, List<JsonObject> found) {
        if (node.isJsonArray()) {
            node.getAsJsonArray().forEach(e -> collect(e, key, parentId, parentField, found));
        } else if (node.isJsonObject()) {
            JsonObject o = node.getAsJsonObject();
            if (o.has(key) && Store.matches(o, "id", parentId)) {
                for (JsonElement child : o.getAsJsonArray(key)) {
                    JsonObject copy = child.getAsJsonObject().deepCopy();
                    copy.add(parentField, o.get("id"));
                    withFoods(copy);
                    found.add(copy);
                }
            }
            o.entrySet().forEach(e -> collect(e.getValue(), key, parentId, parentField, found));
        }
    }

    /**
     * The patient's published plans for some versions (meal_plan_version_ids) or for the days
     * from interval_start to interval_end: a plan runs from its begin_date to the next one's.
     */
    private Reply searchMealPlans(Call c) {
        List<JsonObject> plans = list("meal_plans", c, "*");
        plans.removeIf(plan -> plan.get("draft").getAsBoolean());
        plans.sort((a, b) -> Store.text(a, "begin_date").compareTo(Store.text(b, "begin_date")));
        List<String> versions = new ArrayList<>();
        for (String ids : c.query.getOrDefault("meal_plan_version_ids", List.of())) {
            versions.addAll(List.of(ids.split(",")));
        }
        Instant start = Store.time(c.q("interval_start"));
        Instant end = Store.time(c.q("interval_end"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            boolean hit = versions.isEmpty();
            for (JsonElement version : plans.get(i).getAsJsonArray("meal_plan_versions")) {
                hit |= versions.contains(Store.text(version.getAsJsonObject(), "id"));
            }
            Instant next = i + 1 < plans.size() ? Store.time(Store.text(plans.get(i + 1), "begin_date")) : null;
            if (hit && (end == null || !Store.time(Store.text(plans.get(i), "begin_date")).isAfter(end))
                    && (start == null || next == null || next.isAfter(start))) {
                found.add(plans.get(i));
            }
        }
        c.query.put("_count", List.of(String.valueOf(found.size())));
        return ok(lean(c, render("meal_plans", "meal_plans", found, c)));
    }

    private Reply draftMealPlan(Call c) {
        JsonObject draft = null;
        for (JsonObject plan : list("meal_plans", c, "*")) {
            draft = plan.get("draft").getAsBoolean() ? plan : draft;
        }
        JsonObject body = wrap("meal_plan", draft == null ? JsonNull.INSTANCE : render("meal_plans", "=", draft));
        return ok(lean(c, body), "meta", hasUnsaved());
    }

    /** remove_meal_nutrition_information=true: the meals come without their nutrition values. */
    private static JsonObject lean(Call c, JsonElement body) {
        if ("true".equals(c.q("remove_meal_nutrition_information"))) {
            strip(body);
        }
        return body.getAsJsonObject();
    }

    private static void strip(JsonElement node) {
        if (node.isJsonArray()) {
            node.getAsJsonArray().forEach(Api::strip);
        } else if (node.isJsonObject()) {
            JsonObject o = node.getAsJsonObject();
            if (o.has("meal_components")) {
                for (String value : new String[] {"energy_kcal", "protein", "carbohydrate", "fat"}) {
                    o.remove(value);
                }
            }
            o.entrySet().forEach(e -> strip(e.getValue()));
        }
    }

    // ---------------------------------------------------------------- professionals

    /**
     * A professional's public page: where they live, their tags (expertise, then what reviews say)
     * and the mean rating of their reviews.
     */
    private Reply information(Call c) {
        JsonObject pro = find("professionals", c, c.params.get("professional"), "").deepCopy();
        JsonObject location = new JsonObject();
        JsonObject country = pro.has("country_ids") && pro.getAsJsonArray("country_ids").size() > 0
                ? store.get("countries", pro.getAsJsonArray("country_ids").get(0).getAsLong()) : null;
        location.add("country_code", country == null ? JsonNull.INSTANCE : country.get("code"));
        location.add("country_name", country == null ? pro.get("country_of_residence_to_string") : country.get("name"));
        location.add("administrative_division_code", JsonNull.INSTANCE);
        location.add("administrative_division_name", JsonNull.INSTANCE);
        pro.add("location", location);
        JsonArray tags = new JsonArray();
        JsonObject grouped = pro.has("tags") && pro.get("tags").isJsonObject() ? pro.getAsJsonObject("tags") : new JsonObject();
        for (String group : new String[] {"expertise_tags", "review_tags"}) {
            for (JsonElement tag : grouped.has(group) ? grouped.getAsJsonArray(group) : new JsonArray()) {
                tags.add(wrap("name", tag));
            }
        }
        pro.add("tags", tags);
        double sum = 0;
        int count = 0;
        for (JsonObject review : store.all("professional_reviews")) {
            if (!Store.isDeleted(review) && Store.matches(review, "professional_id", Store.text(pro, "id"))) {
                sum += review.get("rating").getAsDouble() / review.get("rating_limit").getAsDouble() * 5;
                count++;
            }
        }
        JsonArray categories = new JsonArray();
        if (count > 0) {
            JsonObject overall = new JsonObject();
            overall.addProperty("name", "Overall");
            overall.addProperty("rating", sum / count);
            overall.addProperty("rating_limit", 5);
            categories.add(overall);
        }
        pro.add("review_categories", categories);
        return ok(wrap("professional", pro));
    }

    /**
     * The patient reviews their own professional once: the review shows under the professional
     * (public ones only) and moves the professional's rating (out of 5) and count. The overall rating
     * is out of 10, as the app's review screen asks it (ten labelled numbers).
     */
    private Reply review(Call c) {
        JsonObject patient = find("patients", c, c.params.get("patient"), "");
        JsonObject fields = attrs("professional_reviews", c.body);
        String rating = Store.text(fields, "overall_rating");
        String proId = Store.text(patient, "professional_id");
        if (!Store.isNumber(rating) || Double.parseDouble(rating) < 1 || Double.parseDouble(rating) > 10) {
            throw new Failure(422, "invalid_rating", "overall_rating must be from 1 to 10");
        }
        if (proId == null || Boolean.FALSE.equals(patient.has("can_review_professional") ? patient.get("can_review_professional").getAsBoolean() : null)) {
            throw new Failure(422, "cant_review_professional", "This patient can't review a professional now");
        }
        JsonObject author = new JsonObject();
        author.add("id", patient.get("id"));
        author.add("name", patient.get("name"));
        author.add("avatar_url", patient.get("avatar_url_with_host"));
        author.add("gender_id", patient.get("gender"));
        fields.add("professional_id", patient.get("professional_id"));
        fields.addProperty("rating", Double.parseDouble(rating));
        fields.addProperty("rating_limit", 10);
        fields.addProperty("date", Store.now());
        fields.add("patient", author);
        if (!fields.has("is_public") || fields.get("is_public").getAsBoolean()) {
            insert("professional_reviews", c, "patient", fields);
        }
        JsonObject pro = store.get("professionals", Long.parseLong(proId));
        int count = pro.has("number_of_reviews") ? pro.get("number_of_reviews").getAsInt() : 0;
        double mean = pro.has("rating") && !pro.get("rating").isJsonNull() ? pro.get("rating").getAsDouble() : 0;
        JsonObject changes = new JsonObject();
        changes.addProperty("number_of_reviews", count + 1);
        changes.addProperty("rating", Math.round((mean * count + Double.parseDouble(rating) / 2) / (count + 1) * 10) / 10.0);
        store.update(pro, changes);
        store.update(patient, wrap("can_review_professional", new JsonPrimitive(false)));
        return new Reply(201, null);
    }

    /**
     * The professional's appointments after/before a time, without canceled ones (not_canceled)
     * or deleted ones (active), sorted by order_by in order_direction, at most limit.
     */
    private Reply professionalAppointments(Call c) {
        String limit = c.q("limit");
        String by = c.q("order_by") == null ? "begin_date" : c.q("order_by");
        boolean desc = "desc".equalsIgnoreCase(c.q("order_direction"));
        for (String applied : new String[] {"limit", "order", "order_direction"}) {
            c.query.remove(applied);
        }
        List<JsonObject> found = list("appointments", c, "*");
        found.removeIf(a -> "true".equals(c.q("not_canceled")) && Store.matches(a, "scheduling_status_id", "2")
                || "true".equals(c.q("active")) && Store.matches(a, "status", "2"));
        found.sort((a, b) -> String.valueOf(Store.time(Store.text(a, by))).compareTo(String.valueOf(Store.time(Store.text(b, by)))));
        if (desc) {
            Collections.reverse(found);
        }
        c.query.put("_count", List.of(String.valueOf(found.size())));
        c.query.put("limit", limit == null ? List.of() : List.of(limit));
        return ok(render("appointments", "appointments", found.subList(0, Math.min(found.size(), number(limit, found.size()))), c));
    }

    // ---------------------------------------------------------------- nutrition service requests

    /**
     * Books one of the professional's free slots (the slot is taken); a patient waits for one
     * request at a time. Errors carry the codes the app maps.
     */
    private Reply requestService(Call c) {
        JsonObject fields = attrs("nutrition_service_requests", c.body);
        String proId = Store.text(fields, "professional_id");
        JsonObject pro = Store.isNumber(proId) ? store.get("professionals", Long.parseLong(proId)) : null;
        Instant when = Store.time(Store.text(fields, "date"));
        if (pro == null || when == null) {
            throw new Failure(422, "cant_create_nutrition_service_requests", "professional_id and date are required");
        }
        for (JsonObject request : list("nutrition_service_requests", c, "*")) {
            if (Store.matches(request, "nutrition_service_request_status_id", "0")) {
                throw new Failure(422, "user_has_unconfirmed_requests", "There is a request waiting for confirmation");
            }
        }
        JsonObject slot = null;
        JsonArray day = null;
        Call free = new Call();
        free.params = Map.of("professional", proId);
        for (JsonObject availability : list("schedule_availabilities", free, "*")) {
            for (JsonElement d : availability.getAsJsonArray("available_slots")) {
                for (JsonElement s : d.getAsJsonObject().getAsJsonArray("slots")) {
                    if (when.equals(Store.time(Store.text(s.getAsJsonObject(), "datetime")))) {
                        slot = s.getAsJsonObject();
                        day = d.getAsJsonObject().getAsJsonArray("slots");
                    }
                }
            }
        }
        if (slot == null) {
            throw new Failure(422, "slot_unavailable", "This time is no longer available");
        }
        day.remove(slot);
        JsonObject professional = new JsonObject();
        for (String key : new String[] {"id", "name", "avatar_url", "scheduling_page_url"}) {
            professional.add(key, pro.get(key));
        }
        fields.addProperty("nutrition_service_request_status_id", 0);
        fields.add("nutrition_service", wrap("professional", professional));
        fields.add("workplace_id", slot.get("workplace_id"));
        return new Reply(201, render("nutrition_service_requests", "nutrition_service_request",
                insert("nutrition_service_requests", c, "*", fields)));
    }

    // ---------------------------------------------------------------- partners

    /** Links the patient to their id at a partner (an external entity); one patient per partner id. */
    private Reply partnerPatient(Call c) {
        JsonObject fields = attrs("partner_patients", c.body);
        String entity = Store.text(fields, "external_entity_id");
        String externalId = Store.text(fields, "external_id");
        JsonObject partner = Store.isNumber(entity) ? store.get("external_entities", Long.parseLong(entity)) : null;
        if (partner == null || externalId == null || externalId.isBlank()) {
            throw new Failure(422, "invalid_partner", "external_entity_id and external_id must name a partner's member");
        }
        for (JsonObject link : store.all("partner_patients")) {
            if (Store.matches(link, "external_entity_id", entity) && externalId.equals(Store.text(link, "external_id"))
                    && !Store.matches(link, "patient_id", c.params.get("patient"))) {
                throw new Failure(422, "external_id_already_taken", "This partner id belongs to another patient");
            }
        }
        return new Reply(201, render("partner_patients", "partner_patient", insert("partner_patients", c, "patient", fields)));
    }

    /**
     * A partner's subscription can't be confirmed from here (the partner's service is not rebuilt):
     * a known link answers the refusal the app shows, an unknown one 404.
     */
    private Reply syncPartnerSubscription(Call c) {
        for (JsonObject link : list("partner_patients", c, "patient")) {
            if (c.params.get("partnerExternalId").equals(Store.text(link, "external_id"))) {
                return new Reply(422, wrap("data", wrap("error", new JsonPrimitive("The partner has no active subscription for this account."))));
            }
        }
        throw new Failure(404, "not_found", "No partner link " + c.params.get("partnerExternalId"));
    }

    // ---------------------------------------------------------------- challenges

    /**
     * The patient's challenges of the asked types, by begin_date then id: after_date/after_id give
     * the ones after that one, before_date the ones beginning before it; then limit.
     */
    private Reply challenges(Call c) {
        String limit = c.q("limit");
        c.query.remove("limit");
        List<JsonObject> found = list("challenges", c, "*", "challenge_types=type");
        found.sort((a, b) -> (Store.text(a, "begin_date") + a.get("id")).compareTo(Store.text(b, "begin_date") + b.get("id")));
        Instant after = Store.time(c.q("after_date"));
        Instant before = Store.time(c.q("before_date"));
        found.removeIf(ch -> {
            Instant begins = Store.time(Store.text(ch, "begin_date"));
            int order = after == null ? 1 : begins.compareTo(after);
            return order < 0 || order == 0 && ch.get("id").getAsLong() <= number(c.q("after_id"), 0)
                    || before != null && !begins.isBefore(before);
        });
        List<JsonObject> page = found.subList(0, Math.min(found.size(), number(limit, found.size())));
        c.query.put("_count", List.of(String.valueOf(found.size())));
        return ok(render("challenges", "data", page, c));
    }

    private List<JsonObject> dailyRecordsOf(JsonObject challenge, String coll) {
        Instant begins = Store.time(Store.text(challenge, "begin_date"));
        Instant ends = Store.time(Store.text(challenge, "end_date"));
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : store.all(coll)) {
            Instant date = Store.time(Store.text(day, "date"));
            if (!Store.isDeleted(day) && Store.matches(day, "patient_id", Store.text(challenge, "patient_id"))
                    && !date.isBefore(begins) && (ends == null || !date.isAfter(ends))) {
                days.add(day);
            }
        }
        return days;
    }

    /** Tickets won: each day, each goal type with progress earns that type's tickets. */
    private static int tickets(JsonObject challenge, List<JsonObject> days) {
        int won = 0;
        for (JsonObject day : days) {
            for (JsonElement progress : day.getAsJsonArray("challenge_goal_progresses")) {
                for (JsonElement type : challenge.getAsJsonArray("challenge_goal_types")) {
                    if (progress.getAsJsonObject().get("value").getAsInt() > 0 && Store.matches(type.getAsJsonObject(), "id",
                            Store.text(progress.getAsJsonObject(), "challenge_goal_type_id"))) {
                        won += type.getAsJsonObject().get("tickets").getAsInt();
                    }
                }
            }
        }
        return won;
    }

    /** The patient's star days up to date, newest first when order is DESC, at most limit; with the stars won. */
    private Reply dailyRecords(Call c) {
        Instant until = Store.time(c.q("date"));
        String limit = c.q("limit");
        c.query.remove("limit");
        List<JsonObject> all = list("challenge_daily_records", c, "*");
        all.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        long stars = all.stream().filter(day -> day.get("achieved_goal").getAsBoolean()).count();
        all.removeIf(day -> until != null && Store.time(Store.text(day, "date")).isAfter(until));
        if ("desc".equalsIgnoreCase(c.q("order"))) {
            Collections.reverse(all);
        }
        JsonObject body = wrap("data", Store.array(all.subList(0, Math.min(all.size(), number(limit, all.size())))));
        body.add("meta", wrap("challenge_stars_count", new JsonPrimitive(stars)));
        return ok(body);
    }

    /**
     * One record a day: the sent progresses replace that day's, and the day is achieved when they
     * reach every goal of the patient's challenges of that type running that day (star challenges),
     * or when any goal type made progress (ticket challenges).
     */
    private Reply syncDailyRecords(Call c, String coll, String type) {
        JsonArray synced = new JsonArray();
        for (JsonElement e : c.body.has("challenge_daily_records") ? c.body.getAsJsonArray("challenge_daily_records") : new JsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            String date = Store.text(sent, "date");
            if (Store.time(date) == null || !sent.has("challenge_goal_progresses")) {
                throw new Failure(422, "invalid_daily_record", "date and challenge_goal_progresses are required");
            }
            JsonObject fields = new JsonObject();
            fields.addProperty("date", date.substring(0, 10));
            fields.add("challenge_goal_progresses", sent.get("challenge_goal_progresses"));
            fields.addProperty("achieved_goal", achieved(c, type, fields));
            JsonObject day = null;
            for (JsonObject old : list(coll, c, "*")) {
                day = Store.matches(old, "date", date.substring(0, 10)) ? old : day;
            }
            synced.add(day == null ? insert(coll, c, "*", fields) : store.update(day, fields));
        }
        return ok(wrap("data", synced));
    }

    private boolean achieved(Call c, String type, JsonObject day) {
        Instant date = Store.time(Store.text(day, "date"));
        Map<String, Integer> done = new java.util.HashMap<>();
        for (JsonElement p : day.getAsJsonArray("challenge_goal_progresses")) {
            done.merge(Store.text(p.getAsJsonObject(), "challenge_goal_type_id"), p.getAsJsonObject().get("value").getAsInt(), Integer::sum);
        }
        if (type.equals("ticket_challenges")) {
            return done.values().stream().anyMatch(v -> v > 0);
        }
        boolean running = false;
        for (JsonObject ch : list("challenges", c, "*")) {
            Instant ends = Store.time(Store.text(ch, "end_date"));
            if (!type.equals(Store.text(ch, "type")) || date.isBefore(Store.time(Store.text(ch, "begin_date"))) || ends != null && date.isAfter(ends)) {
                continue;
            }
            running = true;
            for (JsonElement goal : ch.getAsJsonArray("challenge_goals")) {
                JsonObject g = goal.getAsJsonObject();
                if (done.getOrDefault(Store.text(g, "challenge_goal_type_id"), 0) < g.get("target_value").getAsInt()) {
                    return false;
                }
            }
        }
        return running;
    }

    // ---------------------------------------------------------------- sign in, tokens, sign up

    private JsonObject account(String email) {
        for (JsonObject account : store.all("accounts")) {
            if (email.equalsIgnoreCase(Store.text(account, "email"))) {
                return account;
            }
        }
        return null;
    }

    private Reply signIn(Call c) {
        String email = Store.text(c.body, "email");
        String password = Store.text(c.body, "password");
        String token = Store.text(c.body, "authentication_token");
        if (token == null) {
            token = Store.text(c.body, "authentication_token_encrypted");
        }
        JsonObject account = null;
        if (email != null && password != null) {
            account = account(email.trim());
            if (account != null && !password.equals(Store.text(account, "password"))) {
                account = null;
            }
        } else if (token != null) {
            for (JsonObject candidate : store.all("accounts")) {
                if (token.equals(Store.text(candidate, "authentication_token"))) {
                    account = candidate;
                }
            }
        }
        if (account == null || Store.isDeleted(account)) {
            throw new Failure(401, "invalid_credentials", "Invalid login credentials. Please try again.");
        }
        return session(account);
    }

    /** A new session: the devise-style headers carry its token; the body is the account. */
    private Reply session(JsonObject account) {
        JsonObject session = new JsonObject();
        session.add("account_id", account.get("id"));
        session.addProperty("client", StubServer.token());
        session.addProperty("uid", Store.text(account, "email"));
        session.addProperty("refresh_token", StubServer.token());
        session.addProperty("expiry", Instant.now().plus(14, ChronoUnit.DAYS).getEpochSecond());
        String token = StubServer.token();
        server.sessions.put(token, session);

        JsonObject attributes = account.deepCopy();
        for (String hidden : new String[] {"id", "password", "authentication_token", "patient_id", "professional_id"}) {
            attributes.remove(hidden);
        }
        JsonObject relationships = new JsonObject();
        JsonArray patients = new JsonArray();
        if (account.has("patient_id")) {
            patients.add(ref("patient", account.get("patient_id")));
        }
        relationships.add("patients", wrap("data", patients));
        relationships.add("professional", account.has("professional_id")
                ? wrap("data", ref("professional", account.get("professional_id"))) : JsonNull.INSTANCE);
        JsonObject element = new JsonObject();
        element.add("id", account.get("id"));
        element.addProperty("type", "account");
        element.add("attributes", attributes);
        element.add("relationships", relationships);

        Reply reply = ok(wrap("data", element));
        reply.headers.put("Access-Token", token);
        reply.headers.put("Token-Type", "Bearer");
        reply.headers.put("Client", Store.text(session, "client"));
        reply.headers.put("Uid", Store.text(session, "uid"));
        reply.headers.put("Expiry", Store.text(session, "expiry"));
        reply.headers.put("Refresh-Token", Store.text(session, "refresh_token"));
        return reply;
    }

    /** A new token for the refresh token and uid of a live session; the old token stops working. */
    private Reply refresh(Call c) {
        String refresh = c.headers.getFirst("refresh-token");
        String uid = c.headers.getFirst("uid");
        for (Map.Entry<String, JsonObject> e : server.sessions.entrySet()) {
            JsonObject session = e.getValue();
            if (refresh != null && refresh.equals(Store.text(session, "refresh_token")) && String.valueOf(uid).equals(Store.text(session, "uid"))) {
                server.sessions.remove(e.getKey());
                return session(store.get("accounts", session.get("account_id").getAsLong()));
            }
        }
        throw new Failure(401, "invalid_refresh_token", "Invalid refresh token");
    }

    /** Registers a patient and its account; errors are the codes the app's sign-up handlers map. */
    private Reply signUp(Call c, String kind) {
        if (!c.body.has("patient") || !c.body.get("patient").isJsonObject()) {
            throw new Failure(422, "patient_missing", "patient can't be blank");
        }
        JsonObject patient = c.body.getAsJsonObject("patient").deepCopy();
        String email = Store.text(patient, "email");
        String password = Store.text(patient, "password");
        if (email == null || !email.trim().matches(EMAIL)) {
            throw new Failure(422, "invalid_email", "Email is invalid");
        }
        if (account(email.trim()) != null) {
            throw new Failure(422, "email_already_registered", "There's already an account registered for the given email");
        }
        if (password == null || password.length() < 8) {
            throw new Failure(422, "invalid_password", "Password is too short (minimum is 8 characters)");
        }
        if (Store.text(patient, "name") == null || Store.text(patient, "name").isBlank()) {
            throw new Failure(422, "name_missing", "name can't be blank");
        }
        JsonObject code = null;
        JsonObject subscription = c.body.has("subscription") && c.body.get("subscription").isJsonObject()
                ? c.body.getAsJsonObject("subscription") : null;
        // a family's sign-up sends its code, a partner's its voucher
        String voucher = subscription == null ? null : Store.text(subscription, subscription.has("voucher") ? "voucher" : "code");
        if (voucher != null || kind.equals("family_sign_up")) {
            code = subscriptionCode(voucher);
            if (!code.get("usable").getAsBoolean()) {
                throw new Failure(422, "unusable_subscription_code", "The subscription voucher is not usable anymore.");
            }
        }
        patient.remove("password");
        patient.addProperty("email", email.trim());
        if (c.body.has("onboarding_data")) {
            patient.add("onboarding_data", c.body.get("onboarding_data"));
        }
        patient.addProperty("privacy_policy_consented", true);
        // stored in the shape that the patients show: the country (sent as its code) as an object, the gender under its name
        String countryCode = Store.text(patient, "country");
        patient.add("country", JsonNull.INSTANCE);
        patient.addProperty("country_of_residence_to_string", countryCode);
        for (JsonObject country : store.all("countries")) {
            if (Store.matches(country, "code", countryCode)) {
                patient.add("country", country);
                patient.add("country_of_residence_to_string", country.get("name"));
            }
        }
        patient.add("gender", patient.remove("gender_id"));
        patient.addProperty("has_fallback_avatar", true);
        patient.addProperty("avatar_url_with_host", "");
        patient.add("patient_consents", new JsonArray());
        JsonObject created = store.insert("patients", patient);
        if (code != null) {
            store.update(code, wrap("usable", new JsonPrimitive(false)));
        }
        JsonObject account = new JsonObject();
        account.addProperty("email", email.trim());
        account.addProperty("password", password);
        account.add("name", patient.get("name"));
        account.addProperty("user_type_id", 0);
        account.add("patient_id", created.get("id"));
        store.insert("accounts", account);
        return new Reply(201, render("patients", API, created));
    }

    private JsonObject subscriptionCode(String code) {
        for (JsonObject record : store.all("subscription_codes")) {
            if (code != null && code.equalsIgnoreCase(Store.text(record, "code"))) {
                return record;
            }
        }
        throw new Failure(422, "invalid_subscription_code", "The subscription voucher is invalid.");
    }

    private Reply validateCode(Call c) {
        return ok(wrap("subscription_code", subscriptionCode(c.q("code"))));
    }

    private Reply validateCompanyEmail(Call c) {
        JsonObject company = find("companies", c, c.params.get("companyId"), "");
        String email = String.valueOf(Store.text(c.body, "email")).trim();
        if (!company.get("active").getAsBoolean()) {
            throw new Failure(403, "company_not_active", "The company is not active");
        }
        if (!email.matches(EMAIL)) {
            throw new Failure(422, "invalid_email", "Email is invalid");
        }
        if (account(email) != null) {
            throw new Failure(422, "email_already_in_use", "There's already an account registered for the given email");
        }
        if (company.get("requires_collaborator_verification").getAsBoolean()
                && !Store.matches(company, "email_domain", email.substring(email.indexOf('@') + 1))) {
            throw new Failure(422, "email_invalid_for_company", "The email does not belong to this company");
        }
        return new Reply(204, null);
    }

    /** A new email needs the account's password and must be free. */
    private Reply editEmail(Call c) {
        JsonObject patient = find("patients", c, c.params.get("patient"), "");
        String email = Store.text(c.body, "email");
        if (!String.valueOf(Store.text(c.body, "password")).equals(Store.text(c.account, "password"))) {
            throw new Failure(422, "invalid_password", "Password is invalid");
        }
        if (email == null || !email.matches(EMAIL)) {
            throw new Failure(422, "invalid_email", "Email is invalid");
        }
        JsonObject other = account(email);
        if (other != null && other != c.account) {
            throw new Failure(422, "email_already_registered", "There's already an account registered for the given email");
        }
        store.update(c.account, wrap("email", new JsonPrimitive(email)));
        return ok(wrap("patient", store.update(patient, wrap("email", new JsonPrimitive(email)))));
    }

    /** A confirmation mail is sent at most every ten minutes, and none once the email is confirmed. */
    private Reply resendConfirmation(Call c) {
        JsonObject patient = find("patients", c, c.params.get("patient"), "");
        JsonObject error = new JsonObject();
        String sent = Store.text(patient, "confirmation_sent_at");
        Instant now = Instant.now();
        if (patient.has("email_confirmed") && patient.get("email_confirmed").getAsBoolean()) {
            error.addProperty("code", "account_already_confirmed");
        } else if (sent != null && Instant.parse(sent).plus(10, ChronoUnit.MINUTES).isAfter(now)) {
            error.addProperty("code", "confirmation_instructions_already_sent");
            error.addProperty("retry_at", Instant.parse(sent).plus(10, ChronoUnit.MINUTES).toString());
        } else {
            store.update(patient, wrap("confirmation_sent_at", new JsonPrimitive(now.toString())));
            return new Reply(204, null);
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        return new Reply(422, wrap("errors", errors));
    }

    /** The uploaded photo is kept and served at the avatar URL that the patient answers. */
    private JsonObject avatar(Call c) {
        JsonObject file = upload(c, "avatar");
        if (file == null) {
            throw new Failure(422, "avatar_missing", "avatar can't be blank");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("has_fallback_avatar", false);
        changes.addProperty("avatar_url_with_host", server.baseUrl() + "avatars/" + file.get("id").getAsString());
        return changes;
    }

    private static byte[] placeholder() {
        try (java.io.InputStream in = Api.class.getClassLoader().getResourceAsStream("avatar-placeholder.png")) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply consent(Call c, boolean accepted) {
        JsonObject patient = find("patients", c, c.params.get("patient"), "");
        store.update(patient, wrap("privacy_policy_consented", new JsonPrimitive(accepted)));
        return ok(new JsonObject());
    }

    /** Deletes the patient's consents that match every plain field of the body; answers those left. */
    private Reply removeConsent(Call c) {
        JsonObject removed = null;
        for (JsonObject record : list("patient_consents", c, "*")) {
            boolean hit = true;
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                hit &= !e.getValue().isJsonPrimitive() || Store.matches(record, e.getKey(), e.getValue().getAsString());
            }
            if (hit) {
                removed = store.delete(record);
            }
        }
        if (removed == null) {
            throw new Failure(404, "not_found", "No such consent");
        }
        return ok(wrap("patient_consents", Store.array(list("patient_consents", c, "*"))));
    }

    // ---------------------------------------------------------------- conversations

    private Reply newConversation(Call c, String env) {
        JsonObject fields = attrs("conversations", c.body);
        String body = Store.text(fields, "body");
        fields.remove("body");
        if (c.account.has("professional_id") && !fields.has("patient_id")) {
            throw new Failure(422, "patient_id_missing", "patient_id can't be blank");
        }
        fields.remove("attachment");
        JsonObject conversation = insert("conversations", c, "*", fields, "subject");
        JsonObject file = upload(c, "attachment");
        if (body != null && !body.isBlank() || file != null) {
            JsonObject message = new JsonObject();
            message.addProperty("body", body);
            message.add("attachment", file);
            post(conversation, message, c);
        }
        return new Reply(201, render("conversations", env, conversation));
    }

    private Reply messages(Call c, String env) {
        JsonObject conversation = read(find("conversations", c, c.params.get("conversation"), ""), c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : store.all("messages")) {
            if (!Store.isDeleted(message) && Store.matches(message, "conversation_id", Store.text(conversation, "id"))) {
                found.add(message);
            }
        }
        return ok(render("messages", env, found, c));
    }

    /** The account has read the other side's messages of the conversation. */
    private JsonObject read(JsonObject conversation, Call c) {
        String me = c.account.has("professional_id") ? "Professional" : "Patient";
        for (JsonObject message : store.all("messages")) {
            if (Store.matches(message, "conversation_id", Store.text(conversation, "id")) && !me.equals(Store.text(message, "sender_type"))) {
                message.addProperty("read", true);
            }
        }
        if (me.equals("Patient")) {
            store.update(conversation, wrap("read_by_patient?", new JsonPrimitive(true)));
        }
        return conversation;
    }

    private JsonObject postMessage(Call c, String conversationId) {
        JsonObject conversation = find("conversations", c, conversationId, "");
        JsonObject fields = attrs("messages", c.body);
        JsonObject file = upload(c, "attachment");
        if (file != null) {
            fields.add("attachment", file);
        }
        if (Store.text(fields, "body") == null && file == null) {
            throw new Failure(422, "body_missing", "body can't be blank");
        }
        return post(conversation, fields, c);
    }

    private JsonObject post(JsonObject conversation, JsonObject message, Call c) {
        boolean pro = c.account.has("professional_id");
        message.add("conversation_id", conversation.get("id"));
        message.addProperty("sender_type", pro ? "Professional" : "Patient");
        message.addProperty("read", false);
        if (!message.has("message_type_id")) {
            // a message that someone writes is a manual one (the app's MessageType.MANUAL)
            message.addProperty("message_type_id", 8);
        }
        store.update(conversation, wrap("read_by_patient?", new JsonPrimitive(!pro)));
        return store.insert("messages", message);
    }

    // ---------------------------------------------------------------- shopping lists, challenges, others

    private Reply duplicateList(Call c) {
        JsonObject original = find("shopping_lists", c, c.params.get("id"), "*");
        JsonObject copy = original.deepCopy();
        for (String stamp : new String[] {"id", "created_at", "updated_at"}) {
            copy.remove(stamp);
        }
        copy = store.insert("shopping_lists", copy);
        for (JsonObject item : store.all("shopping_list_items")) {
            if (!Store.isDeleted(item) && Store.matches(item, "shopping_list_id", Store.text(original, "id"))) {
                JsonObject itemCopy = item.deepCopy();
                for (String stamp : new String[] {"id", "created_at", "updated_at", "uuid"}) {
                    itemCopy.remove(stamp);
                }
                itemCopy.add("shopping_list_id", copy.get("id"));
                store.insert("shopping_list_items", itemCopy);
            }
        }
        return new Reply(201, render("shopping_lists", "shopping_list", copy));
    }

    /**
     * A new list (a name is required). One made for number_of_weeks weeks of the patient's meal
     * plan (the latest that is not a draft) gets an item for each food of the plan: the grams and
     * meals of all its choices over those weeks at most, and of the choices that have no
     * alternative at least.
     */
    private Reply createList(Call c) {
        JsonObject list = insert("shopping_lists", c, "*", attrs("shopping_lists", c.body), "name");
        JsonElement weeks = list.get("number_of_weeks");
        JsonObject plan = null;
        for (JsonObject candidate : weeks == null || weeks.isJsonNull() ? new ArrayList<JsonObject>() : list("meal_plans", c, "*")) {
            if (!"true".equals(Store.text(candidate, "draft"))
                    && (plan == null || Store.text(candidate, "begin_date").compareTo(Store.text(plan, "begin_date")) > 0)) {
                plan = candidate;
            }
        }
        Map<String, double[]> foods = new java.util.LinkedHashMap<>();
        for (JsonElement version : plan == null ? new JsonArray() : plan.getAsJsonArray("meal_plan_versions")) {
            int days = version.getAsJsonObject().getAsJsonArray("weekdays").size() * weeks.getAsInt();
            for (JsonElement meal : version.getAsJsonObject().getAsJsonArray("meals")) {
                for (JsonElement component : meal.getAsJsonObject().getAsJsonArray("meal_components")) {
                    JsonArray choices = component.getAsJsonObject().getAsJsonArray("meal_component_choices");
                    for (JsonElement choice : choices) {
                        String food = Store.text(choice.getAsJsonObject(), "food_id");
                        if (food == null) {
                            continue;
                        }
                        double grams = choice.getAsJsonObject().get("quantity_in_grams").getAsDouble() * days;
                        double[] sums = foods.computeIfAbsent(food, k -> new double[4]);
                        sums[1] += grams;
                        sums[3] += days;
                        if (choices.size() == 1) {
                            sums[0] += grams;
                            sums[2] += days;
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, double[]> food : foods.entrySet()) {
            JsonObject known = null;
            for (JsonObject f : store.all("foods")) {
                known = Store.matches(f, "id", food.getKey()) ? f : known;
            }
            String name = known == null ? null : Store.text(known, "translated_name");
            JsonObject item = new JsonObject();
            item.add("patient_id", list.get("patient_id"));
            item.add("shopping_list_id", list.get("id"));
            item.addProperty("uuid", java.util.UUID.randomUUID().toString());
            item.add("food", wrap("id", Store.value(food.getKey())));
            item.getAsJsonObject("food").addProperty("translated_name", name);
            item.addProperty("translated_name", name);
            item.addProperty("min_quantity_in_grams", food.getValue()[0]);
            item.addProperty("max_quantity_in_grams", food.getValue()[1]);
            item.addProperty("min_meals_served", (int) food.getValue()[2]);
            item.addProperty("max_meals_served", (int) food.getValue()[3]);
            item.add("completed_at", JsonNull.INSTANCE);
            // made from the meal plan: automatic (ShoppingListItemType 1), its amounts chosen within the plan's range
            item.addProperty("shopping_list_item_type_id", 1);
            times("shopping_list_items", item);
            store.insert("shopping_list_items", item);
        }
        return new Reply(201, render("shopping_lists", "shopping_list", list));
    }

    /** An item goes into one of the patient's live lists (404 otherwise). */
    private Reply createItem(Call c) {
        JsonObject fields = attrs("shopping_list_items", c.body);
        JsonObject item = insert("shopping_list_items", c, "*", fields, "shopping_list_id");
        try {
            find("shopping_lists", c, Store.text(item, "shopping_list_id"), "*");
        } catch (Failure f) {
            store.collection("shopping_list_items").remove(item.get("id").getAsLong());
            throw f;
        }
        return new Reply(201, render("shopping_list_items", "shopping_list_item", item));
    }

    private Reply completeItem(Call c) {
        JsonObject item = find("shopping_list_items", c, c.params.get("id"), "*");
        boolean done = "true".equals(Store.text(c.body, "completed"));
        JsonObject changes = new JsonObject();
        changes.add("completed_at", done ? new JsonPrimitive(Store.now()) : JsonNull.INSTANCE);
        return ok(render("shopping_list_items", "shopping_list_item", store.update(item, changes)));
    }

    private Reply ranking(Call c) {
        JsonObject challenge = find("challenges", c, c.params.get("challenge"), "*");
        Call scope = new Call();
        scope.params = Map.of("challenge_id", Store.text(challenge, "id"));
        List<JsonObject> participants = list("challenge_participants", scope, "*");
        participants.sort((a, b) -> Double.compare(progress(b), progress(a)));
        // a participant is known by its patient's id (the app finds the patient's own row by it)
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject participant : participants) {
            JsonObject row = participant.deepCopy();
            row.add("id", participant.get("patient_id"));
            ranked.add(row);
        }
        return ok(render("challenge_participants", "data", ranked, scope));
    }

    private static double progress(JsonObject participant) {
        return participant.has("individual_progress") ? participant.get("individual_progress").getAsDouble() : 0;
    }

    /** Joining stamps the challenge and puts the patient in its ranking (once). */
    private Reply join(Call c) {
        JsonObject challenge = find("challenges", c, c.params.get("challenge"), "*");
        if (!challenge.has("joined_at") || challenge.get("joined_at").isJsonNull()) {
            store.update(challenge, wrap("joined_at", new JsonPrimitive(Store.now())));
            JsonObject patient = store.get("patients", Long.parseLong(c.params.get("patient")));
            JsonObject participant = new JsonObject();
            participant.add("challenge_id", challenge.get("id"));
            participant.add("patient_id", patient.get("id"));
            participant.add("name", patient.get("name"));
            participant.add("gender", patient.get("gender"));
            participant.addProperty("individual_progress", 0);
            participant.addProperty("avatar_url", "");
            participant.addProperty("has_fallback_avatar", true);
            store.insert("challenge_participants", participant);
        }
        return new Reply(204, null);
    }

    private Reply latestMealPlan(Call c) {
        String latest = null;
        for (JsonObject plan : list("meal_plans", c, "*")) {
            String stamp = Store.text(plan, "updated_at");
            if (latest == null || Store.time(stamp).isAfter(Store.time(latest))) {
                latest = stamp;
            }
        }
        return ok(wrap("updated_at", latest == null ? JsonNull.INSTANCE : new JsonPrimitive(latest)));
    }

    /** The patient's main concern and the professionals whose expertise matches it, best rated first. */
    private Reply recommendations(Call c) {
        JsonObject patient = find("patients", c, c.params.get("patient"), "");
        String concern = Store.text(patient, "main_concern_name");
        Call all = new Call();
        List<JsonObject> pros = list("professionals", all, "");
        pros.removeIf(pro -> concern != null && !String.valueOf(pro.get("tags")).contains(concern));
        pros.sort((a, b) -> Double.compare(rating(b), rating(a)));
        int limit = number(c.q("limit"), pros.size());
        JsonObject body = new JsonObject();
        body.addProperty("main_concern_name", concern);
        body.add("professionals_recommendation", Store.array(pros.subList(0, Math.min(limit, pros.size()))));
        return ok(wrap("patient", body));
    }

    private static double rating(JsonObject pro) {
        return pro.has("rating") && !pro.get("rating").isJsonNull() ? pro.get("rating").getAsDouble() : 0;
    }
}
