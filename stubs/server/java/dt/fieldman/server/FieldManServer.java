// Stand-in for the FieldMan REST backend (the app's AppApiService): an in-memory store seeded
// from /fieldman-seed.json, served on 127.0.0.1 with the JDK's HttpServer.
package dt.fieldman.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import dt.commons.utils.Hashing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldManServer implements HttpHandler {
    private static final String APP = "/FieldMan/", API = APP + "api/", HASH_KEY = "FieldManHashKey";
    private static final String[] REASON_LISTS = {"Reasons", "Solutions", "UnInstallationReasons", "RemoveTagSealReasons"};
    private static final String[] INSTALLATION_STATUS = {"", "Installation", "Maintenance", "Removal"};
    private static final String[] SEAL_STATUS = {"In stock", "Active", "Replaced by field engineer", "Damaged by customer", "Manufacture defect"};
    private static FieldManServer running;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private Map<String, JsonObject> files;

    private FieldManServer(int port) throws IOException {
        try (InputStream in = FieldManServer.class.getResourceAsStream("/fieldman-seed.json")) {
            db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Runs the server on the port given (default 18080) until the process ends. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("FieldMan server at http://127.0.0.1:" + running.http.getAddress().getPort() + API);
    }

    /** Starts the server with a fresh store on port 18080, or returns the one running. */
    public static FieldManServer start() throws IOException {
        return start(18080);
    }

    /** Starts the server with a fresh store on the port, or returns the one running. */
    public static synchronized FieldManServer start(int port) throws IOException {
        if (running == null)
            running = new FieldManServer(port);
        return running;
    }

    /** Stops the running server; the next start reloads the seed. */
    public static synchronized void stop() {
        if (running != null)
            running.http.stop(0);
        running = null;
    }

    /** A copy of the stored records of a table, e.g. "Vehicles", "Devices", "SealsTags", "Transactions". */
    public synchronized JsonArray stored(String table) {
        return table(table).deepCopy();
    }

    /** Revokes every AuthKey handed out: the next call with one gets 401. */
    public synchronized void revokeSessions() {
        sessions.clear();
    }

    //region HTTP
    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(APP + "Common/Attachment")) {
                Map<String, String> q = new HashMap<>();
                for (String p : String.valueOf(ex.getRequestURI().getQuery()).split("&"))
                    q.put(p.split("=")[0], p.substring(p.indexOf('=') + 1));
                file(ex, one("Attachments", a -> str(a, "AttachmentID").equals(q.get("AttachmentID"))
                        && String.valueOf(num(a, "DataUno")).equals(q.get("DataUno"))));
                return;
            }
            String name = path.startsWith(API) ? path.substring(API.length()) : "";
            JsonObject user = sessions.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null && !name.equals("ValidateUser")) {
                send(ex, 401, null, new byte[0]);
                return;
            }
            if (name.startsWith("Download/")) {
                file(ex, one("Downloads", d -> str(d, "FileName").equals(name.substring(9))));
                return;
            }
            JsonObject req = read(ex);
            JsonElement res = call(name, req == null ? new JsonObject() : req, user);
            if (res == null)
                send(ex, 404, null, new byte[0]);
            else
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; )
            out.write(buf, 0, n);
        files = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/"))
            return gson.fromJson(out.toString("UTF-8"), JsonObject.class);
        JsonObject data = null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : out.toString("ISO-8859-1").split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0)
                continue;
            String head = part.substring(0, h);
            byte[] body = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher contentType = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(head);
            if (fileName.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("FileName", fileName.group(1));
                f.addProperty("ContentType", contentType.find() ? contentType.group(1) : "application/octet-stream");
                f.addProperty("Content", Base64.getEncoder().encodeToString(body));
                files.put(fileName.group(1), f);
            } else if (head.contains("name=\"Data\"")) {
                data = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            }
        }
        return data;
    }

    private void file(HttpExchange ex, JsonObject f) throws IOException {
        if (f == null)
            send(ex, 404, null, new byte[0]);
        else
            send(ex, 200, str(f, "ContentType"), Base64.getDecoder().decode(str(f, "Content")));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
    //endregion

    //region Endpoints
    private JsonElement call(String name, JsonObject req, JsonObject user) {
        long page = num(req, "ApplicationMainPageID");
        switch (name) {
            case "ValidateUser":
                return login(req);
            case "FillMstUser": {
                long cond = num(req, "FillUserCondition");
                return list(rows("Users", u -> num(u, "UserUno") != num(user, "UserUno")
                        && num(u, "CompanyUno") == num(user, "CompanyUno")
                        && (cond == 0 || num(u, "UserTypeUno") == (cond == 20 ? 2 : 3))), this::userView);
            }
            case "GetMstCustomers":
                return list(rows("Customers", c -> num(c, "ApplicationMainPageID") == page
                        && (num(req, "CustomerUno") == 0 || num(c, "CustomerUno") == num(req, "CustomerUno"))), c -> c);
            case "GetMstVehicle": {
                long status = num(req, "VehicleMasterStatusUno"), cond = num(req, "Condition");
                return list(rows("Vehicles", v -> num(v, "ApplicationMainPageID") == page
                        && num(v, "CompanyUno") == num(req, "ApplicationServerCompanyUno")
                        && (status == 0 || num(v, "VehicleMasterStatusUno") == status)
                        && inCondition(num(v, "VehicleMasterStatusUno"), cond)), this::vehicleView);
            }
            case "SearchMstVehicleAllServers": {
                String text = str(req, "RegistrationNumber").toLowerCase();
                return list(rows("Vehicles", v -> allowed(user, num(v, "ApplicationMainPageID"))
                        && inCondition(num(v, "VehicleMasterStatusUno"), 0)
                        && (str(v, "RegistrationNumber").toLowerCase().contains(text)
                        || str(v, "VehicleName").toLowerCase().contains(text)
                        || String.valueOf(num(v, "VehicleUno")).equals(text))), this::vehicleView);
            }
            case "GetMstDevice":
                return list(rows("Devices", d -> num(d, "ApplicationMainPageID") == page
                        && num(d, "CustomerUno") == num(req, "CustomerUno") && num(d, "AssignedVehicleUno") == 0), this::deviceView);
            case "GetMstDeviceById": {
                long type = num(req, "DeviceTypeUno");
                JsonObject d = one("Devices", x -> str(x, "DeviceId").equals(str(req, "DeviceId"))
                        && (type == 0 || num(x, "DeviceTypeUno") == type));
                JsonObject o = d == null ? new JsonObject() : deviceView(d);
                o.addProperty("Status", d != null);
                return o;
            }
            case "GetDevicesStatusOnAllTheServer": {
                long type = num(req, "DeviceTypeUno");
                return list(rows("Devices", d -> str(d, "DeviceId").toLowerCase().contains(str(req, "DeviceId").toLowerCase())
                        && (type == 0 || num(d, "DeviceTypeUno") == type)), d -> {
                    JsonObject o = deviceView(d);
                    o.add("applicationMainPage", server(num(d, "ApplicationMainPageID")));
                    o.addProperty("Status", true);
                    return o;
                });
            }
            case "GetDeviceStatus": {
                List<JsonObject> reports = rows("DeviceReports", r -> str(r, "DeviceID").equals(str(req, "DeviceID")));
                reports.sort(Comparator.comparingLong(r -> -num(r, "LocationDateTime")));
                return list(reports, r -> r);
            }
            case "UpdMstVehicleMasterStatus":
                return num(req, "VehicleMasterStatusUno") == 23 ? uninstall(req, user) : startInstallation(req);
            case "UpdMstVehicleDevice":
                return finishInstallation(req, user);
            case "InsUpdMntInstallationStatusForFieldMan": {
                JsonObject v = vehicle(req);
                if (v == null)
                    return fail("Vehicle not found");
                odometer(v, req, user);
                return done(transaction(req, user, 2, v));
            }
            case "GetMntInstallationStatusForFieldMan": {
                List<JsonObject> history = rows("Transactions", t -> num(t, "VehicleUno") == vehicleUno(req));
                history.sort(Comparator.comparingLong(t -> -num(t, "EnteredOn")));
                return list(history, t -> t);
            }
            case "InsMntInstallationStatusAttachment": {
                JsonObject v = vehicle(req);
                if (v == null)
                    return fail("Vehicle not found");
                for (JsonObject f : files.values()) {
                    JsonObject a = attachment(f, num(v, "VehicleUno"));
                    a.addProperty("VehicleUno", num(v, "VehicleUno"));
                    a.addProperty("DeviceID", str(req, "DeviceID"));
                    a.addProperty("DefaultAttachmentTypeUno", num(req, "DefaultAttachmentTypeUno"));
                }
                return ok();
            }
            case "GetVehicleAttachment":
                return list(rows("VehicleAttachments", a -> num(a, "VehicleUno") == num(req, "VehicleUno")), a -> a);
            case "InsVehicleAttachment": {
                JsonObject v = vehicle(req);
                if (v == null)
                    return fail("Vehicle not found");
                for (JsonElement e : req.getAsJsonArray("AttachmentList")) {
                    JsonObject item = e.getAsJsonObject();
                    long type = num(item, "DefaultAttachmentTypeUno");
                    JsonObject old = one("VehicleAttachments", a -> num(a, "VehicleUno") == num(v, "VehicleUno")
                            && num(a, "DefaultAttachmentTypeUno") == type);
                    if (old != null)
                        table("VehicleAttachments").remove(old);
                    JsonObject a = new JsonObject();
                    a.addProperty("VehicleAttachmentUno", nextId("VehicleAttachments", "VehicleAttachmentUno"));
                    a.addProperty("VehicleUno", num(v, "VehicleUno"));
                    a.addProperty("DefaultAttachmentTypeUno", type);
                    a.addProperty("AttachmentFileExtension", str(item, "FileExtension"));
                    a.addProperty("AttachmentFile", str(item, "AttachmentFile"));
                    a.addProperty("UserDisplay", true);
                    table("VehicleAttachments").add(a);
                }
                return ok();
            }
            case "GetVehicleSealsTagBySerialNumber": {
                JsonObject s = seal(num(req, "SealTagTypeUno"), str(req, "SealTagSerialNumber"));
                String error = s == null ? "Seal/tag not found in the inventory"
                        : num(s, "VehicleUno") != 0 ? "Seal/tag is already fitted to a vehicle"
                        : num(s, "AssignedTo") != num(user, "UserUno") ? "Seal/tag is not in your stock" : null;
                JsonObject o = error == null ? sealView(s) : new JsonObject();
                o.addProperty("Status", error == null);
                o.addProperty("Message", error == null ? "" : error);
                return o;
            }
            case "GetMstVehicleSealTag":
                return list(rows("SealsTags", s -> num(s, "VehicleUno") == vehicleUno(req)), this::sealView);
            case "InsUpdMstSealTag":
                return fitSeals(req);
            case "InsUpdMstSealTagMaster":
                return sealStock(req);
            case "UpdTrnOdometer": {
                JsonObject v = vehicle(req);
                if (v == null)
                    return fail("Vehicle not found");
                odometer(v, req, user);
                return ok();
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject req) {
        JsonObject u = one("Users", x -> str(x, "UserName").equalsIgnoreCase(str(req, "UserName")));
        JsonObject o = new JsonObject();
        if (u == null || !Hashing.Encrypt(Hashing.GetHashKey(HASH_KEY), str(u, "Password")).equals(str(req, "UserPassword"))) {
            o.addProperty("Status", false);
            o.addProperty("Message", "Invalid user name or password");
            return o;
        }
        String key = UUID.randomUUID().toString();
        sessions.put(key, u);
        o = userView(u);
        o.addProperty("Status", true);
        o.addProperty("Message", "");
        o.addProperty("AuthKey", key);
        if (!str(u, "UpdateURL").isEmpty())
            o.addProperty("UpdateURL", "http://127.0.0.1:" + http.getAddress().getPort() + API + str(u, "UpdateURL"));
        o.add("ApplicationMainPageDetails", list(rows("Servers", s -> allowed(u, num(s, "ApplicationMainPageID"))), s -> s));
        for (int i = 0; i < REASON_LISTS.length; i++) {
            long reasonFor = i + 1;
            o.add(REASON_LISTS[i], list(rows("Reasons", r -> num(r, "ReasonForUno") == reasonFor), r -> r));
        }
        o.add("VehicleAmenities", table("VehicleAmenities"));
        o.add("DeviceTypes", table("DeviceTypes"));
        return o;
    }

    /** Condition 1 (for installation): not active; 2 and 3 (maintenance, uninstall): active; 0: not deleted. */
    private static boolean inCondition(long status, long condition) {
        return condition == 0 ? status != 3 : condition == 1 ? status > 3 : status == 1;
    }

    private JsonObject startInstallation(JsonObject req) {
        JsonObject v = vehicle(req), d = device(str(req, "DeviceID"));
        String reader = str(req, "ReaderDeviceID");
        if (v == null || !inCondition(num(v, "VehicleMasterStatusUno"), 1))
            return fail("Vehicle is not waiting for installation");
        if (d == null || num(d, "AssignedVehicleUno") != 0)
            return fail("Device is not available");
        if (!reader.isEmpty() && (device(reader) == null || num(device(reader), "AssignedVehicleUno") != 0))
            return fail("Reader is not available");
        v.addProperty("VehicleMasterStatusUno", 16);
        v.addProperty("PendingDeviceID", str(req, "DeviceID"));
        return ok();
    }

    private JsonObject finishInstallation(JsonObject req, JsonObject user) {
        JsonObject v = vehicle(req), d = device(str(req, "DeviceID")), r = device(str(req, "ReaderDeviceID"));
        if (v == null || num(v, "VehicleMasterStatusUno") != 16 || !str(v, "PendingDeviceID").equals(str(req, "DeviceID")))
            return fail("Installation of this device was not started on this vehicle");
        if (d == null || num(d, "AssignedVehicleUno") != 0 || r != null && num(r, "AssignedVehicleUno") != 0)
            return fail("Device is not available");
        long now = now();
        for (JsonObject x : new JsonObject[]{d, r}) {
            if (x != null) {
                x.addProperty("AssignedVehicleUno", num(v, "VehicleUno"));
                x.addProperty("InstalledOn", now);
            }
        }
        d.addProperty("SimCardNumber", str(req, "SimCardNumber"));
        v.remove("PendingDeviceID");
        v.addProperty("VehicleMasterStatusUno", 1);
        v.addProperty("DeviceID", str(req, "DeviceID"));
        v.addProperty("ReaderDeviceID", str(req, "ReaderDeviceID"));
        v.addProperty("SimCardNumber", str(req, "SimCardNumber"));
        v.addProperty("HasPTOConnected", req.get("IsPTOConnected").getAsBoolean());
        v.addProperty("HasWeightSensorConnected", req.get("IsWeighSensorConnected").getAsBoolean());
        for (JsonElement e : req.getAsJsonArray("VehicleAmenitiesList")) {
            JsonObject amenity = e.getAsJsonObject().deepCopy();
            amenity.addProperty("VehicleUno", num(v, "VehicleUno"));
            table("VehicleAmenityItems").add(amenity);
        }
        odometer(v, req, user);
        return done(transaction(req, user, 1, v));
    }

    private JsonObject uninstall(JsonObject req, JsonObject user) {
        JsonObject v = vehicle(req);
        if (v == null || str(v, "DeviceID").isEmpty() || !str(v, "DeviceID").equals(str(req, "DeviceID")))
            return fail("The device is not installed on this vehicle");
        for (JsonObject d : rows("Devices", x -> num(x, "AssignedVehicleUno") == num(v, "VehicleUno"))) {
            d.addProperty("AssignedVehicleUno", 0);
            d.addProperty("InstalledOn", 0);
        }
        v.addProperty("VehicleMasterStatusUno", 23);
        v.addProperty("DeviceID", "");
        v.addProperty("ReaderDeviceID", "");
        odometer(v, req, user);
        return done(transaction(req, user, 3, v));
    }

    /** Stores an installation-status transaction in the history shape and links the vehicle's loose photos to it. */
    private long transaction(JsonObject req, JsonObject user, int status, JsonObject v) {
        long id = nextId("Transactions", "TrnInstallationStatusUno");
        JsonObject t = req.deepCopy();
        t.addProperty("TrnInstallationStatusUno", id);
        t.addProperty("VehicleUno", num(v, "VehicleUno"));
        t.addProperty("InstallationStatusUno", status);
        t.addProperty("InstallationStatusName", INSTALLATION_STATUS[status]);
        t.addProperty("EnteredOn", now());
        t.addProperty("UserUno", num(user, "UserUno"));
        t.addProperty("UserName", str(user, "FullName"));
        t.addProperty("Odometer", num(req, "CurrentOdometer"));
        t.addProperty("ReasonForMaintenance", reason(num(req, "ReasonUnoForMaintenance")));
        t.addProperty("ReasonForMaintenanceSolution", reason(num(req, "ReasonUnoForMaintenanceSolution")));
        t.addProperty("ReasonForUninstallation", reason(num(req, "ReasonUnoForUninstallation")));
        t.addProperty("CustomerName", str(customerOf(v), "CustomerName"));
        t.addProperty("ApplicationServerName", str(server(num(v, "ApplicationMainPageID")), "ApplicationServerName"));
        table("Transactions").add(t);
        for (JsonObject a : rows("Attachments", a -> num(a, "VehicleUno") == num(v, "VehicleUno") && !a.has("TrnInstallationStatusUno")))
            a.addProperty("TrnInstallationStatusUno", id);
        return id;
    }

    private void odometer(JsonObject v, JsonObject req, JsonObject user) {
        if (!req.has("CurrentOdometer"))
            return;
        JsonObject o = new JsonObject();
        o.addProperty("VehicleUno", num(v, "VehicleUno"));
        o.addProperty("Odometer", req.get("CurrentOdometer").getAsDouble());
        o.addProperty("UserUno", num(user, "UserUno"));
        o.addProperty("EnteredOn", now());
        table("Odometers").add(o);
        v.addProperty("Odometer", req.get("CurrentOdometer").getAsDouble());
    }

    private JsonObject fitSeals(JsonObject req) {
        JsonObject v = vehicle(req);
        if (v == null)
            return fail("Vehicle not found");
        for (JsonElement e : req.getAsJsonArray("SealsTagList")) {
            JsonObject item = e.getAsJsonObject();
            if (num(item, "SealTagUno") == 0 && seal(num(item, "SealTagTypeUno"), str(item, "SealTagSerialNumber")) == null)
                return fail("Seal/tag " + str(item, "SealTagSerialNumber") + " not found in the inventory");
        }
        for (JsonElement e : req.getAsJsonArray("SealsTagList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject s = num(item, "SealTagUno") > 0 ? one("SealsTags", x -> num(x, "SealTagUno") == num(item, "SealTagUno"))
                    : seal(num(item, "SealTagTypeUno"), str(item, "SealTagSerialNumber"));
            s.addProperty("VehicleUno", num(v, "VehicleUno"));
            s.addProperty("SealTagStatusUno", num(item, "SealTagStatusUno"));
            s.addProperty("VehicleAmenitiesForUno", num(item, "VehicleAmenityUno"));
            s.addProperty("CableTagLockNumber", num(item, "CableTagLockNumber"));
            s.addProperty("Remarks", str(item, "Remarks"));
            s.addProperty("ReasonUno", num(item, "ReasonUno"));
            s.addProperty("AssignedBy", num(req, "AssignedBy"));
            s.addProperty("AssignedTo", num(req, "AssignedTo"));
            s.addProperty("TrnInstallationStatusUno", num(req, "TrnInstallationStatusUno"));
            s.addProperty("ModifiedDate", now());
            JsonObject f = files.get(str(item, "AttachmentFileName"));
            if (f != null) {
                JsonObject a = attachment(f, num(s, "SealTagUno"));
                s.addProperty("AttachmentID", str(a, "AttachmentID"));
                s.addProperty("DataUno", num(s, "SealTagUno"));
                s.addProperty("AttachmentLabel", str(f, "FileName"));
            }
        }
        return ok();
    }

    /** Condition 0 adds a serial range to the caller's stock; 1, 2 and 3 hand the caller's range to AssignedTo. */
    private JsonObject sealStock(JsonObject req) {
        long type = num(req, "SealTagTypeUno"), by = num(req, "AssignedBy"), cond = num(req, "Condition");
        Matcher m = Pattern.compile("(.*?)(\\d*)").matcher(str(req, "SealTagSerialNumberFrom"));
        m.matches();
        long first = m.group(2).isEmpty() ? 0 : Long.parseLong(m.group(2));
        List<String> serials = new ArrayList<>();
        for (long i = 0; i < num(req, "NumberofItems"); i++) {
            StringBuilder n = new StringBuilder(String.valueOf(first + i));
            while (n.length() < m.group(2).length())
                n.insert(0, '0');
            serials.add(m.group(1) + n);
        }
        for (String serial : serials) {
            JsonObject s = seal(type, serial);
            if (cond == 0 && s != null)
                return fail(serial + " already exists");
            if (cond != 0 && (s == null || num(s, "VehicleUno") != 0 || num(s, "AssignedTo") != by))
                return fail(serial + " is not in your stock");
        }
        for (String serial : serials) {
            JsonObject s = cond == 0 ? newSeal(type, serial) : seal(type, serial);
            s.addProperty("AssignedBy", by);
            s.addProperty("AssignedTo", cond == 0 ? by : num(req, "AssignedTo"));
            s.addProperty("ModifiedDate", now());
        }
        return ok();
    }
    //endregion

    //region Store
    private JsonArray table(String name) {
        if (!db.has(name))
            db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table))
            if (test.test(e.getAsJsonObject()))
                rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonObject one(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private long nextId(String table, String key) {
        long max = 0;
        for (JsonElement e : table(table))
            max = Math.max(max, num(e.getAsJsonObject(), key));
        return max + 1;
    }

    private static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows)
            a.add(view.apply(o));
        return a;
    }

    private static long vehicleUno(JsonObject req) {
        return req.has("VehicleUno") ? num(req, "VehicleUno") : num(req, "ApplicationServerVehicleUno");
    }

    private JsonObject vehicle(JsonObject req) {
        return one("Vehicles", v -> num(v, "VehicleUno") == vehicleUno(req));
    }

    private JsonObject device(String id) {
        return one("Devices", d -> str(d, "DeviceId").equals(id));
    }

    private JsonObject server(long page) {
        return one("Servers", s -> num(s, "ApplicationMainPageID") == page);
    }

    private JsonObject customerOf(JsonObject v) {
        return one("Customers", c -> num(c, "ApplicationMainPageID") == num(v, "ApplicationMainPageID")
                && num(c, "ApplicationServerCompanyUno") == num(v, "CompanyUno"));
    }

    private JsonObject seal(long type, String serial) {
        return one("SealsTags", s -> num(s, "SealTagTypeUno") == type && str(s, "SealTagSerialNumber").equalsIgnoreCase(serial));
    }

    private JsonObject newSeal(long type, String serial) {
        JsonObject s = new JsonObject();
        s.addProperty("SealTagUno", nextId("SealsTags", "SealTagUno"));
        s.addProperty("SealTagTypeUno", type);
        s.addProperty("SealTagSerialNumber", serial);
        s.addProperty("SealTagStatusUno", 0);
        s.addProperty("VehicleUno", 0);
        s.addProperty("CreatedDate", now());
        table("SealsTags").add(s);
        return s;
    }

    private JsonObject attachment(JsonObject file, long dataUno) {
        JsonObject a = file.deepCopy();
        a.addProperty("AttachmentID", String.valueOf(nextId("Attachments", "AttachmentID")));
        a.addProperty("DataUno", dataUno);
        table("Attachments").add(a);
        return a;
    }

    private String reason(long uno) {
        return str(one("Reasons", r -> num(r, "ReasonUno") == uno), "ReasonName");
    }

    private static boolean allowed(JsonObject user, long page) {
        for (JsonElement e : user.getAsJsonArray("Servers"))
            if (e.getAsLong() == page)
                return true;
        return false;
    }
    //endregion

    //region Views
    private JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("Password");
        o.remove("Servers");
        return o;
    }

    private JsonObject vehicleView(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("CompanyName", str(customerOf(v), "CustomerName"));
        o.addProperty("ApplicationServerName", str(server(num(v, "ApplicationMainPageID")), "ApplicationServerName"));
        return o;
    }

    private JsonObject deviceView(JsonObject d) {
        JsonObject o = d.deepCopy(), c = one("Customers", x -> num(x, "CustomerUno") == num(d, "CustomerUno"));
        JsonObject type = one("DeviceTypes", t -> num(t, "DeviceTypeUno") == num(d, "DeviceTypeUno"));
        JsonObject v = one("Vehicles", x -> num(x, "VehicleUno") == num(d, "AssignedVehicleUno"));
        o.addProperty("DeviceTypeName", str(type, "DeviceTypeName"));
        o.addProperty("IsAttachVehicleAllowed", type != null && type.get("IsAttachVehicleAllowed").getAsBoolean());
        o.addProperty("CustomerName", str(c, "CustomerName"));
        o.addProperty("ApplicationServerCompanyUno", num(c, "ApplicationServerCompanyUno"));
        o.addProperty("ApplicationServerName", str(server(num(d, "ApplicationMainPageID")), "ApplicationServerName"));
        o.addProperty("AssignedVehicleID", str(v, "VehicleID"));
        o.addProperty("HasVehicle", v == null ? 0 : 1);
        return o;
    }

    private JsonObject sealView(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("VehicleSealTagTypeName", num(s, "SealTagTypeUno") == 37 ? "Cable Tie" : "Security Seal");
        o.addProperty("VehicleSealTagStatusName", SEAL_STATUS[(int) num(s, "SealTagStatusUno")]);
        o.addProperty("VehicleAmenitiesForName", str(one("VehicleAmenities",
                a -> num(a, "VehicleAmenitiesForUno") == num(s, "VehicleAmenitiesForUno")), "VehicleAmenitiesForName"));
        o.addProperty("AssignedByName", str(one("Users", u -> num(u, "UserUno") == num(s, "AssignedBy")), "FullName"));
        o.addProperty("AssignedToName", str(one("Users", u -> num(u, "UserUno") == num(s, "AssignedTo")), "FullName"));
        o.addProperty("Remarks", str(s, "Remarks"));
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Status", true);
        return o;
    }

    private static JsonObject done(long trnId) {
        JsonObject o = ok();
        o.addProperty("TrnInstallationStatusUno", trnId);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", false);
        o.addProperty("ErrorMessage", message);
        return o;
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
    //endregion
}
