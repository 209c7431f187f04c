// Replacement of the app's backend, which can't be had: the server's state, all in memory.
// Loaded at start from seed.json (what a badge or a school produces, plus seed accounts and
// badges); everything users do is added here and read back from here.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class State {

    public static class User { long id; String phone, password, name; transient int fails; transient boolean locked; }
    public static class Sms { String code; long expires; }
    public static class Device {
        int did; String imei = "", datetime = "", localMac = "", ssid = "", wifiPassword = "";
        int type = 3, electricQuantity = 100, onlineType = 1, wearConfig = 1, state = 1;
        String turnOffTime = "", powerOffTime = "", powerOnTime = "";
        int turnOffstop = 2, powerOffType = 2, powerOnType = 2;
        boolean shutdown;
    }
    public static class Student {
        long id, schoolId, fclassId, classId, adressId; int did;
        String studentName = "", nickName = "", idNumber = "", studentSex = "1", studentPhone = "", studentAddress = "",
                studentHeadimg = "", facePhoto = "", phone = "";
        double height, weight; int studentAge, stuMyopia = 2;
    }
    public static class Binding { long id, userId; int did; String relationship = ""; int type; }
    public static class JoinRequest { long id, userId; int did; String relationship = "", time = ""; }
    public static class Region { long id, parentId; String name; }
    public static class School { long schoolId, regionId; String schoolName; }
    public static class Clazz { long id, schoolId, parentId; String name; }
    public static class Teacher { long teacherId, classId; String name; }
    public static class Point { long id; int did; String latitude, longitude, online; }
    public static class Fence {
        int enclosureId, did, enclosureType = 1, publicId, enclosureRadius, enclosureAttribute = 1, enclosureState = 1; long userId;
        String enclosureName = "", enclosureLabe = "", enclosureCoordinate = "", enclosureStarTime = "", enclosureEndTime = "";
    }
    public static class PublicFence {
        int enclosurePublicId, enclosurePublicRadius, enclosurePublicAttribute = 1, account; long userId;
        String enclosurePublicName = "", enclosurePublicLabe = "", enclosurePublicCoordinate = "",
                enclosurePublicAdressName = "", enclosurePublicImg = "";
    }
    public static class OldFence { long id; int did; String latitudes = "", longitudes = "", radius = "", ative = "1"; }
    public static class Message { long id, locationId; int did, type, loginType; String locacount = "", dateTime = "", pictureLocation = ""; }
    public static class Punch { long id, studentId; String punchDate, goSchoolTime = "", leaveSchoolTime = ""; }
    public static class Notice { long id, schoolId, classId; int type; String jobTitle = "", publishContent = "", publishTime = "", jobimage = ""; }
    public static class News { long id, schoolId, fclassId, classId; String jobTitle = "", publishContent = "", publishTime = ""; }
    /** times[i] = "HH:mm-HH:mm" of period i; subjects[i] = that period's subject per weekday (Mon first). */
    public static class Timetable { long id, classId; String title = "", publishTime = ""; List<String> times; List<List<String>> subjects; }
    public static class Score { long id, studentId; String title = "", subject = "", sroTime = ""; double score, avgSocre; }
    public static class Leave {
        long id, studentId, userId, approvalId;
        String leaveType = "", startTime = "", endTime = "", leaveReason = "", dateTime = "", approvalState = "0", approvalResult = "";
    }
    public static class Steps { long studentId; String date, updateTime = ""; int footSize; }
    public static class Health { long id, studentId; String predate, pretime = "", preQuestion = ""; double predegrees; int pretype, preLocation = 1; }
    public static class PhoneList { int id, did; List<String> phones = new ArrayList<>(); }
    public static class Dnd { int disturbId, did, disturbSequence, disturbStop = 1; String disturbTime, disturbWeek; }
    public static class Feedback { long id, userId; String content, time; }
    public static class Lead { long id; String coname, phone, companyName, adressXiang, prepare, time; }
    public static class Version { String edition = "1.0.0", editionName = ""; }

    Version version = new Version();
    List<User> users = new ArrayList<>();
    List<Region> regions = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<Clazz> classes = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Binding> bindings = new ArrayList<>();
    List<JoinRequest> joinRequests = new ArrayList<>();
    List<Point> locations = new ArrayList<>();
    List<Fence> fences = new ArrayList<>();
    List<PublicFence> publicFences = new ArrayList<>();
    List<OldFence> oldFences = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Punch> attendance = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Timetable> timetables = new ArrayList<>();
    List<Score> scores = new ArrayList<>();
    List<Leave> leaves = new ArrayList<>();
    List<Steps> steps = new ArrayList<>();
    List<Health> health = new ArrayList<>();
    List<PhoneList> familyNumbers = new ArrayList<>();
    List<PhoneList> whiteLists = new ArrayList<>();
    List<Dnd> dnd = new ArrayList<>();
    List<Feedback> feedback = new ArrayList<>();
    List<Lead> cooperation = new ArrayList<>();
    transient Map<String, Sms> sms = new HashMap<>();
    /** Served files by path without leading '/': seed files, uploads, the update file. */
    transient Map<String, byte[]> files = new HashMap<>();
    transient long seq = 100000;

    private static final Pattern WHEN = Pattern.compile("\\$\\{(today|now)(?:-(\\d+))?\\}");

    /**
     * Reads seed.json and the files/ folder beside it. Tokens keep the seed current: ${today-N} becomes
     * the date N days ago, ${now-N} the date-time N minutes ago.
     */
    static State load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Matcher m = WHEN.matcher(text);
        StringBuffer sb = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            int back = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            m.appendReplacement(sb, m.group(1).equals("today") ? day(-back)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - back * 60000L)));
        }
        m.appendTail(sb);
        State st = new Gson().fromJson(sb.toString(), State.class);
        st.sms = new HashMap<>();
        st.files = new HashMap<>();
        st.seq = 100000;
        Path dir = seed.toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(dir)) {
            try (Stream<Path> all = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                    st.files.put(dir.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
                }
            }
        }
        return st;
    }

    long nextId() { return ++seq; }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    User user(long id) { for (User u : users) if (u.id == id) return u; return null; }
    User userByPhone(String phone) { for (User u : users) if (u.phone.equals(phone)) return u; return null; }
    Device device(long did) { for (Device d : devices) if (d.did == did) return d; return null; }
    /** A badge by its number (did) or by its IMEI. */
    Device deviceByCode(String code) {
        for (Device d : devices) if (String.valueOf(d.did).equals(code) || d.imei.equals(code)) return d;
        return null;
    }
    Student student(long id) { for (Student s : students) if (s.id == id) return s; return null; }
    Student studentOf(int did) { for (Student s : students) if (s.did == did) return s; return null; }
    School school(long id) { for (School s : schools) if (s.schoolId == id) return s; return null; }
    Clazz clazz(long id) { for (Clazz c : classes) if (c.id == id) return c; return null; }
    Binding binding(long userId, int did) { for (Binding b : bindings) if (b.userId == userId && b.did == did) return b; return null; }
    Binding admin(int did) { for (Binding b : bindings) if (b.did == did && b.type == 1) return b; return null; }
    Teacher teacherOf(long classId) { for (Teacher t : teachers) if (t.classId == classId) return t; return null; }
    Teacher teacher(long id) { for (Teacher t : teachers) if (t.teacherId == id) return t; return null; }
    PublicFence publicFence(long id) { for (PublicFence p : publicFences) if (p.enclosurePublicId == id) return p; return null; }
    Fence fence(long id) { for (Fence f : fences) if (f.enclosureId == id) return f; return null; }
    PhoneList phoneList(List<PhoneList> lists, int did) { for (PhoneList p : lists) if (p.did == did) return p; return null; }
    Point lastPoint(int did) {
        Point last = null;
        for (Point p : locations) if (p.did == did && (last == null || p.online.compareTo(last.online) >= 0)) last = p;
        return last;
    }
}
