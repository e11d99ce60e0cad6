// Stand-in for the app's backend, written for tests and the start command.
// What the app reads about a wearer, computed from the readings its band sent: realtime tiles,
// histories, positions, falls, the realtime report, day/week/month reports and the monthly
// abnormal lists. Grades run 0 normal, 1 mild, 2 somewhat, 3 serious (RealtimeReportStatus).
package backend;

import backend.Store.Device;
import backend.Store.Reading;
import backend.Store.Wearer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Store.DAY;
import static backend.Store.HOUR;
import static backend.Store.map;

final class Data {
    static final String[] FATIGUE = {"状态良好", "轻度疲劳", "中度疲劳", "重度疲劳"};

    static void routes(Server s) {
        s.post("/heartrate/index", r -> view(vital(r, "hr")));
        s.post("/bloodPressure/index", r -> view(vital(r, "bp")));
        s.post("/oxygen/index", r -> view(vital(r, "spo2")));
        s.post("/breath/index", r -> view(vital(r, "rr")));
        s.post("/temperature/index", r -> view(vital(r, "temp")));
        s.post("/mood/index", r -> view(vital(r, "mood")));
        s.post("/fatigue", r -> view(vital(r, "fatigue")));
        s.post("/fall/index", r -> view(r.st.latest(target(r), "fall")));
        s.post("/fall/history", r -> view(r.st.latest(target(r), "fall")));
        s.post("/location/index", r -> view(r.st.latest(target(r), "pos")));
        s.post("/step", r -> sport(r.st, target(r), Store.dayStart(Server.now())));
        s.post("/sports", r -> sport(r.st, target(r), day(r)));
        s.post("/sleep", r -> sleep(r.st, target(r), day(r)));
        s.post("/sedentary", r -> sedentary(r.st, target(r), day(r)));
        s.post("/heartrate/history", r -> history(r, "hr"));
        s.post("/bloodPressure/history", r -> history(r, "bp"));
        s.post("/location/history", r -> {
            long day = day(r);
            return views(r.st.readings(target(r), "pos", day, day + DAY));
        });
        s.post("/report/realtime", Data::realtime);
        s.post("/report/daily", Data::daily);
        s.post("/report/weekly", Data::weekly);
        s.post("/report/monthly", Data::monthly);
        s.post("/report/monthly/hr/alarm", r -> abnormal(r, "hr"));
        s.post("/report/monthly/bp/alarm", r -> abnormal(r, "bp"));
    }

    /** The wearer named by wearerId, if the caller is bound to it. */
    static Wearer target(Req r) {
        Wearer w = r.st.wearer(r.s("wearerId"));
        r.st.bound(r.me, w.id);
        return w;
    }

    /** The date field as a day start; today when absent. */
    private static long day(Req r) {
        String d = r.s("date");
        return d == null || d.isEmpty() ? Store.dayStart(Server.now()) : Store.parseDay(d);
    }

    /** The latest reading of a vital sign; 1004 while the band is charging. */
    private static Reading vital(Req r, String kind) {
        Wearer w = target(r);
        Device d = r.st.deviceOf(w);
        if (d != null && Integer.valueOf(1).equals(d.charge)) throw new Fail(Fail.CHARGING, "设备充电中");
        return r.st.latest(w, kind);
    }

    // ---------------------------------------------------------------- reading views (the app's beans)
    static Map<String, Object> view(Reading r) {
        int grade = Store.grade(r), alarm = Store.alarm(r);
        Map<String, Object> m = map("id", r.id, "wearerId", r.wearerId, "imei", r.imei, "collectTime", r.time);
        switch (r.kind) {
            case "hr" -> m.putAll(map("hr", (int) r.a, "alarm", alarm, "grade", grade, "desc", Store.ALARMS.get(alarm), "eventTime", r.time));
            case "bp" -> m.putAll(map("sbp", (int) r.a, "dbp", (int) r.b, "alarm", alarm, "grade", grade, "desc", Store.ALARMS.get(alarm), "eventTime", r.time));
            case "spo2" -> m.putAll(map("spo2", (int) r.a, "alarm", alarm, "flag", grade, "flagDesc", Store.ALARMS.get(alarm)));
            case "rr" -> m.putAll(map("rr", (int) r.a, "alarm", alarm, "grade", grade, "desc", Store.ALARMS.get(alarm)));
            case "temp" -> m.putAll(map("wt", r.a, "bt", r.b, "alarm", alarm, "grade", grade, "desc", Store.ALARMS.get(alarm), "createTime", r.time));
            case "mood" -> m.putAll(map("value", (int) r.a, "desc", moodDesc(r.a), "grade", moodGrade(r.a)));
            case "fatigue" -> m.putAll(map("value", (int) r.a, "desc", FATIGUE[fatigueGrade(r.a)], "grade", fatigueGrade(r.a)));
            case "pos" -> m.putAll(map("lat", String.valueOf(r.a), "lng", String.valueOf(r.b), "addr", r.text, "type", r.type));
            case "fall" -> m.putAll(map("lat", String.valueOf(r.a), "lng", String.valueOf(r.b), "addr", r.text, "locationType", r.type, "alarm", 102));
            default -> { }
        }
        return m;
    }

    private static List<Object> views(List<Reading> list) {
        if (list.isEmpty()) throw Fail.noData();
        List<Object> out = new ArrayList<>();
        for (Reading r : list) out.add(view(r));
        return out;
    }

    static String moodDesc(double v) {
        return v >= 70 ? "愉悦" : v >= 40 ? "平静" : v >= 20 ? "低落" : "焦虑";
    }

    static int moodGrade(double v) {
        return v >= 40 ? 0 : v >= 20 ? 2 : 3;
    }

    static int fatigueGrade(double v) {
        return v < 25 ? 0 : v < 50 ? 1 : v < 75 ? 2 : 3;
    }

    static int stepsGrade(double n) {
        return n >= 6000 ? 0 : n >= 3000 ? 1 : n >= 1000 ? 2 : 3;
    }

    static int sleepGrade(long ms) {
        double h = ms / (double) HOUR;
        return h >= 7 && h <= 9 ? 0 : h >= 6 && h <= 10 ? 1 : h >= 3 ? 2 : 3;
    }

    static int sedentaryGrade(long ms) {
        double h = ms / (double) HOUR;
        return h < 4 ? 0 : h < 6 ? 1 : h < 8 ? 2 : 3;
    }

    // ---------------------------------------------------------------- day aggregates
    static Map<String, Object> sport(Store st, Wearer w, long day) {
        List<Reading> list = st.readings(w, "steps", day, day + DAY);
        if (list.isEmpty()) throw Fail.noData();
        int[] hours = new int[24];
        long[][] span = new long[24][];
        int total = 0;
        for (Reading r : list) {
            int h = (int) Math.min(23, (r.time - day) / HOUR);
            hours[h] += (int) r.a;
            total += (int) r.a;
            span[h] = span[h] == null ? new long[]{r.time, r.time} : new long[]{span[h][0], r.time};
        }
        List<Object> slices = new ArrayList<>(), items = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            slices.add(map("hour", h, "steps", hours[h]));
            if (hours[h] > 0) items.add(map("type", 1, "startTime", span[h][0], "endTime", span[h][1], "steps", hours[h],
                    "km", km(hours[h]), "cal", cal(hours[h])));
        }
        return map("steps", total, "cal", cal(total), "km", km(total), "slices", slices, "items", items,
                "collectTime", list.get(list.size() - 1).time);
    }

    static double km(int steps) {
        return Math.round(steps * 0.7 / 10) / 100.0;
    }

    static int cal(int steps) {
        return (int) Math.round(steps * 0.04);
    }

    /** The night that ends on day: sleep segments starting from 18:00 the evening before. */
    static List<Reading> night(Store st, Wearer w, long day) {
        return st.readings(w, "sleep", day - 6 * HOUR, day + 18 * HOUR);
    }

    static Map<String, Object> sleep(Store st, Wearer w, long day) {
        List<Reading> segs = night(st, w, day);
        if (segs.isEmpty()) throw Fail.noData();
        long[] by = new long[3];   // time by status: 0 awake, 1 light, 2 deep (-1/-2 are signal/wearing errors)
        List<Object> items = new ArrayList<>();
        for (Reading r : segs) {
            if (r.type >= 0 && r.type <= 2) by[r.type] += r.end - r.time;
            items.add(map("startTime", r.time, "endTime", r.end, "duration", r.end - r.time, "status", r.type, "createTime", r.time));
        }
        return map("wearerId", w.id, "startTime", segs.get(0).time, "endTime", segs.get(segs.size() - 1).end,
                "duration", by[1] + by[2], "awakeDuration", by[0], "deepSleepDuration", by[2], "remSleepDuration", by[1],
                "items", items, "collectTime", segs.get(segs.size() - 1).end);
    }

    static Map<String, Object> sedentary(Store st, Wearer w, long day) {
        List<Reading> list = st.readings(w, "sedentary", day, day + DAY);
        if (list.isEmpty()) throw Fail.noData();
        long total = 0;
        List<Object> items = new ArrayList<>();
        for (Reading r : list) {
            if (r.type == 1) total += r.end - r.time;
            items.add(map("startTime", r.time, "endTime", r.end, "duration", r.end - r.time, "status", r.type, "createTime", r.time));
        }
        return map("wearerId", w.id, "duration", total, "items", items, "collectTime", list.get(list.size() - 1).end);
    }

    /** A day's records before startTime, newest first (direction 1), or after it, oldest first; at most limit. */
    static Object history(Req r, String kind) {
        Wearer w = target(r);
        String s = r.s("startTime");
        long start = s == null || s.isEmpty() ? Server.now() : Store.parseTime(s), day = Store.dayStart(start);
        Integer limit = r.i("limit"), direction = r.i("direction");
        List<Reading> list = new ArrayList<>();
        for (Reading x : r.st.readings(w, kind, day, day + DAY))
            if (direction == null || direction == 1 ? x.time < start : x.time > start) list.add(x);
        if (direction == null || direction == 1) Collections.reverse(list);
        return views(list.subList(0, Math.min(list.size(), limit == null || limit <= 0 ? 30 : limit)));
    }

    // ---------------------------------------------------------------- reports
    /** One day's figures, from which every report is built. */
    static final class Day {
        long start;
        int count, hrCount, hrAlarms, bpCount, bpAlarms;
        Integer silentHr, normalHr, minHr, maxHr, sbp, dbp, minSbp, maxSbp, minDbp, maxDbp, steps, fatigue;
        Long sleep, deep, light, sleepStart, sedentary;

        Day(Store st, Wearer w, long start) {
            this.start = start;
            long end = start + DAY;
            count = st.readings(w, null, start, end).size();
            List<Reading> night = night(st, w, start);
            if (!night.isEmpty()) {
                sleep = deep = light = 0L;
                for (Reading r : night) {
                    long len = r.end - r.time;
                    if (r.type == 1 || r.type == 2) {
                        sleep += len;
                        if (sleepStart == null) sleepStart = r.time;
                    }
                    if (r.type == 2) deep += len;
                    if (r.type == 1) light += len;
                }
            }
            List<Integer> silent = new ArrayList<>(), normal = new ArrayList<>();
            for (Reading r : st.readings(w, "hr", start, end)) {
                boolean asleep = false;
                for (Reading n : night) asleep |= (n.type == 1 || n.type == 2) && r.time >= n.time && r.time < n.end;
                if (night.isEmpty() && r.time < start + 6 * HOUR) asleep = true;
                (asleep ? silent : normal).add((int) r.a);
                hrCount++;
                if (Store.alarm(r) > 100) hrAlarms++;
                minHr = minHr == null ? (int) r.a : Math.min(minHr, (int) r.a);
                maxHr = maxHr == null ? (int) r.a : Math.max(maxHr, (int) r.a);
            }
            silentHr = avg(silent);
            normalHr = avg(normal);
            List<Integer> s = new ArrayList<>(), d = new ArrayList<>();
            for (Reading r : st.readings(w, "bp", start, end)) {
                s.add((int) r.a);
                d.add((int) r.b);
                bpCount++;
                if (Store.alarm(r) > 100) bpAlarms++;
            }
            if (!s.isEmpty()) {
                sbp = avg(s);
                dbp = avg(d);
                minSbp = Collections.min(s);
                maxSbp = Collections.max(s);
                minDbp = Collections.min(d);
                maxDbp = Collections.max(d);
            }
            List<Reading> st2 = st.readings(w, "steps", start, end);
            if (!st2.isEmpty()) steps = (int) st2.stream().mapToDouble(r -> r.a).sum();
            List<Integer> f = new ArrayList<>();
            for (Reading r : st.readings(w, "fatigue", start, end)) f.add((int) r.a);
            fatigue = avg(f);
            List<Reading> sed = st.readings(w, "sedentary", start, end);
            if (!sed.isEmpty()) sedentary = sed.stream().filter(r -> r.type == 1).mapToLong(r -> r.end - r.time).sum();
            if (count == 0 && sleep != null) count = night.size();
        }

        boolean has() {
            return count > 0;
        }

        int alarms() {
            return hrAlarms + bpAlarms;
        }

        /** 100 less 8 points for each grade step of each figure the day has. */
        float score() {
            int lost = 0;
            if (silentHr != null) lost += Store.hrGrade(silentHr);
            if (normalHr != null) lost += Store.hrGrade(normalHr);
            if (sbp != null) lost += Store.bpGrade(sbp, dbp);
            if (sleep != null) lost += sleepGrade(sleep);
            if (steps != null) lost += stepsGrade(steps);
            if (fatigue != null) lost += fatigueGrade(fatigue);
            if (sedentary != null) lost += sedentaryGrade(sedentary);
            return Math.max(0, 100 - 8 * lost);
        }
    }

    static Integer avg(List<Integer> values) {
        if (values.isEmpty()) return null;
        return (int) Math.round(values.stream().mapToInt(Integer::intValue).average().orElse(0));
    }

    static <T extends Number> List<Integer> of(List<Day> days, Function<Day, T> f) {
        List<Integer> out = new ArrayList<>();
        for (Day d : days) if (f.apply(d) != null) out.add(f.apply(d).intValue());
        return out;
    }

    static long sum(List<Day> days, Function<Day, ? extends Number> f) {
        long s = 0;
        for (Day d : days) if (f.apply(d) != null) s += f.apply(d).longValue();
        return s;
    }

    static Long avgL(List<Day> days, Function<Day, Long> f) {
        long s = 0, n = 0;
        for (Day d : days) if (f.apply(d) != null) { s += f.apply(d); n++; }
        return n == 0 ? null : s / n;
    }

    /** 0 nothing to compare, 1 down, 2 same, 3 up. */
    static int trend(Number cur, Number prev) {
        if (cur == null || prev == null) return 0;
        return Double.compare(cur.doubleValue(), prev.doubleValue()) < 0 ? 1 : cur.doubleValue() == prev.doubleValue() ? 2 : 3;
    }

    static List<Day> days(Store st, Wearer w, long start, int n) {
        List<Day> days = new ArrayList<>();
        for (int i = 0; i < n; i++) days.add(new Day(st, w, Store.dayStart(start + i * DAY + 2 * HOUR)));
        return days;
    }

    static Map<String, Object> item(String key, Object value, int grade) {
        return map(key, value, "alarm", grade >= 3 ? 60 : 0, "grade", grade);
    }

    /** The time of the wearer's last reading, or 10000. */
    static long lastReading(Store st, Wearer w) {
        List<Reading> all = st.readings(w, null, Long.MIN_VALUE, Long.MAX_VALUE);
        if (all.isEmpty()) throw Fail.noData();
        return all.get(all.size() - 1).time;
    }

    /** The lower bound of the report calendars: the wearer's creation or first reading, whichever is earlier. */
    static long liveTime(Store st, Wearer w) {
        List<Reading> all = st.readings(w, null, Long.MIN_VALUE, Long.MAX_VALUE);
        return all.isEmpty() ? w.createTime : Math.min(w.createTime, all.get(0).time);
    }

    static Map<String, Object> header(Store st, Wearer w) {
        Integer age = null;
        if (w.birthdate != null) {
            Calendar b = Calendar.getInstance(), n = Calendar.getInstance();
            b.setTimeInMillis(Store.parseDay(w.birthdate));
            n.setTimeInMillis(Server.now());
            age = n.get(Calendar.YEAR) - b.get(Calendar.YEAR) - (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
        }
        return map("wearerId", w.id, "wearerName", w.name, "imei", w.imei, "sex", w.sex, "age", age,
                "wearerLiveTime", liveTime(st, w), "currentTime", Server.now());
    }

    static Object daily(Req r) {
        Wearer w = target(r);
        String date = r.s("date");
        long day = date == null || date.isEmpty() ? Store.dayStart(lastReading(r.st, w)) : Store.parseDay(date);
        Day d = new Day(r.st, w, day);
        Map<String, Object> out = header(r.st, w);
        out.putAll(map("date", Store.fmt(day, "yyyy-MM-dd"), "status", d.has() ? 1 : 0, "info", d.has() ? null : "当日无数据"));
        if (!d.has()) return out;
        StringBuilder html = new StringBuilder();
        Map<String, Object> body = map("score", d.score(), "createTime", Server.now());
        if (d.silentHr != null) body.put("silentHr", item("value", d.silentHr, Store.hrGrade(d.silentHr)));
        if (d.normalHr != null) body.put("normalHr", item("value", d.normalHr, Store.hrGrade(d.normalHr)));
        if (d.hrCount > 0) line(html, "心率", "静息 " + text(d.silentHr) + "，日常 " + text(d.normalHr) + " 次/分", Math.max(
                d.silentHr == null ? 0 : Store.hrGrade(d.silentHr), d.normalHr == null ? 0 : Store.hrGrade(d.normalHr)));
        if (d.sbp != null) {
            int g = Store.bpGrade(d.sbp, d.dbp);
            Map<String, Object> bp = item("sbp", d.sbp, g);
            bp.put("dbp", d.dbp);
            body.put("bp", bp);
            line(html, "血压", d.sbp + "/" + d.dbp + " mmHg", g);
        }
        if (d.sleep != null) {
            Calendar c = Calendar.getInstance();
            int late = 0;
            if (d.sleepStart != null) {
                c.setTimeInMillis(d.sleepStart);
                long eleven = Store.dayStart(d.sleepStart) + 23 * HOUR;
                late = c.get(Calendar.HOUR_OF_DAY) >= 18 ? (int) Math.max(0, (d.sleepStart - eleven) / Store.MINUTE)
                        : (int) ((d.sleepStart - (Store.dayStart(d.sleepStart) - HOUR)) / Store.MINUTE);
            }
            Map<String, Object> sl = item("totalDuration", d.sleep, sleepGrade(d.sleep));
            sl.put("bedtimeLate", late);
            sl.put("isLate", late > 0);
            body.put("sleep", sl);
            line(html, "睡眠", d.sleep / HOUR + "小时" + d.sleep % HOUR / Store.MINUTE + "分钟" + (late > 0 ? "，入睡偏晚" : ""), sleepGrade(d.sleep));
        }
        if (d.steps != null) {
            body.put("steps", item("count", d.steps, stepsGrade(d.steps)));
            line(html, "运动", d.steps + " 步", stepsGrade(d.steps));
        }
        if (d.fatigue != null) {
            body.put("fatigue", item("value", d.fatigue, fatigueGrade(d.fatigue)));
            line(html, "疲劳", FATIGUE[fatigueGrade(d.fatigue)], fatigueGrade(d.fatigue));
        }
        if (d.sedentary != null) {
            body.put("sedentary", item("totalDuration", d.sedentary, sedentaryGrade(d.sedentary)));
            line(html, "久坐", d.sedentary / Store.MINUTE + " 分钟", sedentaryGrade(d.sedentary));
        }
        body.put("content", html.toString());
        out.put("body", body);
        return out;
    }

    private static String text(Object v) {
        return v == null ? "--" : v.toString();
    }

    private static final String[] LEVEL = {"正常", "轻度异常", "中度异常", "严重异常"};

    private static void line(StringBuilder html, String what, String value, int grade) {
        html.append("<p>").append(what).append("：").append(value).append("，").append(LEVEL[grade]).append("</p>");
    }

    /** The period's content, the counts every period report shares, and its score. */
    private static Map<String, Object> periodBody(String id, List<Day> days) {
        StringBuilder html = new StringBuilder();
        List<Integer> scores = new ArrayList<>();
        int wearDays = 0, alarms = 0;
        long collect = 0;
        for (Day d : days) {
            if (!d.has()) continue;
            wearDays++;
            alarms += d.alarms();
            collect += d.count;
            scores.add(Math.round(d.score()));
        }
        Integer hr = avg(of(days, x -> x.normalHr)), sbp = avg(of(days, x -> x.sbp)), dbp = avg(of(days, x -> x.dbp)),
                steps = avg(of(days, x -> x.steps));
        Long sleep = avgL(days, x -> x.sleep);
        html.append("<p>佩戴 ").append(wearDays).append(" 天，异常 ").append(alarms).append(" 次</p>");
        if (hr != null) line(html, "日常心率均值", hr + " 次/分", Store.hrGrade(hr));
        if (sbp != null) line(html, "血压均值", sbp + "/" + dbp + " mmHg", Store.bpGrade(sbp, dbp));
        if (sleep != null) line(html, "日均睡眠", sleep / HOUR + "小时" + sleep % HOUR / Store.MINUTE + "分钟", sleepGrade(sleep));
        if (steps != null) line(html, "日均步数", steps + " 步", stepsGrade(steps));
        Integer score = avg(scores);
        return map("id", id, "score", score == null ? 0f : (float) score, "content", html.toString(), "wearDays", wearDays,
                "alarmCount", alarms, "collectCount", collect, "createTime", Server.now());
    }

    static Object weekly(Req r) {
        Wearer w = target(r);
        Integer year = r.i("year"), week = r.i("week");
        Calendar c = Calendar.getInstance();
        if (year == null || week == null) {
            long last = lastReading(r.st, w);
            c.setTimeInMillis(last);
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && c.getFirstDayOfWeek() == Calendar.SUNDAY) c.setTimeInMillis(last - DAY);
            year = c.get(Calendar.YEAR);
            week = c.get(Calendar.WEEK_OF_YEAR);
        }
        // the week as the app shows it: Monday of (year, week) in the default locale's numbering
        c.setTimeInMillis(Server.now());
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.WEEK_OF_YEAR, week);
        long start = Store.dayStart(c.getTimeInMillis());
        List<Day> cur = days(r.st, w, start, 7), prev = days(r.st, w, start - 7 * DAY, 7);
        Map<String, Object> out = header(r.st, w);
        boolean has = cur.stream().anyMatch(Day::has);
        out.putAll(map("year", year, "week", week, "startTime", start, "endTime", start + 7 * DAY - 1, "status", has ? 1 : 0,
                "info", has ? null : "本周无数据"));
        if (!has) return out;
        Map<String, Object> body = periodBody("w" + w.id + "-" + year + "-" + week, cur);
        Integer silent = avg(of(cur, x -> x.silentHr)), normal = avg(of(cur, x -> x.normalHr));
        if (silent != null || normal != null) body.put("hrReport", map("avgSilentHr", silent, "avgNormalHr", normal,
                "avgSilentHrTrend", trend(silent, avg(of(prev, x -> x.silentHr))), "avgNormalHrTrend", trend(normal, avg(of(prev, x -> x.normalHr)))));
        Integer sbp = avg(of(cur, x -> x.sbp)), dbp = avg(of(cur, x -> x.dbp));
        if (sbp != null) body.put("bpReport", map("avgBp", map("sbp", sbp, "dbp", dbp),
                "avgSbpTrend", trend(sbp, avg(of(prev, x -> x.sbp))), "avgDbpTrend", trend(dbp, avg(of(prev, x -> x.dbp)))));
        Long sleep = avgL(cur, x -> x.sleep);
        if (sleep != null) body.put("sleepReport", map("avgDailySleep", sleep, "totalDeepSleep", sum(cur, x -> x.deep),
                "totalDurationTrend", trend(sum(cur, x -> x.sleep), avgL(prev, x -> x.sleep) == null ? null : sum(prev, x -> x.sleep))));
        Integer steps = avg(of(cur, x -> x.steps));
        if (steps != null) body.put("stepsReport", map("avgDailySteps", steps,
                "totalStepsTrend", trend(sum(cur, x -> x.steps), avg(of(prev, x -> x.steps)) == null ? null : sum(prev, x -> x.steps))));
        List<Integer> fatigue = of(cur, x -> x.fatigue);
        if (!fatigue.isEmpty()) {
            int[] n = new int[4];
            for (int f : fatigue) n[fatigueGrade(f)]++;
            body.put("fatigueReport", map("noFatigueDays", n[0], "mildFatigueDays", n[1], "moderateFatigueDays", n[2], "severeFatigueDays", n[3]));
        }
        Long sed = avgL(cur, x -> x.sedentary);
        if (sed != null) body.put("sedentaryReport", map("avgDailySedentary", sed,
                "totalSedentaryTrend", trend(sum(cur, x -> x.sedentary), avgL(prev, x -> x.sedentary) == null ? null : sum(prev, x -> x.sedentary))));
        out.put("body", body);
        return out;
    }

    /** The month's first day; year and month from the request, else the month of the last reading. */
    private static Calendar month(Req r, Wearer w) {
        Integer year = r.i("year"), month = r.i("month");
        Calendar c = Calendar.getInstance();
        if (year == null || month == null) {
            c.setTimeInMillis(lastReading(r.st, w));
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
        }
        if (month < 1 || month > 12) throw Fail.msg("月份错误");
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    static Object monthly(Req r) {
        Wearer w = target(r);
        Calendar c = month(r, w);
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1, n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, -1);
        List<Day> cur = days(r.st, w, start, n), prev = days(r.st, w, c.getTimeInMillis(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Map<String, Object> out = header(r.st, w);
        boolean has = cur.stream().anyMatch(Day::has);
        out.putAll(map("year", year, "month", month, "startTime", start, "endTime", start + n * DAY - 1, "status", has ? 1 : 0,
                "info", has ? null : "本月无数据"));
        if (!has) return out;
        Map<String, Object> body = periodBody("m" + w.id + "-" + year + "-" + month, cur);
        if (cur.stream().anyMatch(d -> d.hrCount > 0)) {
            Integer silent = avg(of(cur, x -> x.silentHr)), normal = avg(of(cur, x -> x.normalHr));
            int sg = silent == null ? 0 : Store.hrGrade(silent), ng = normal == null ? 0 : Store.hrGrade(normal);
            body.put("hrReport", map("avgSilentHr", silent == null ? 0 : silent, "avgSilentHrAlarm", sg >= 3 ? 60 : 0, "avgSilentHrGrade", sg,
                    "avgSilentHrTrend", trend(silent, avg(of(prev, x -> x.silentHr))),
                    "avgNormalHr", normal == null ? 0 : normal, "avgNormalHrAlarm", ng >= 3 ? 60 : 0, "avgNormalHrGrade", ng,
                    "avgNormalHrTrend", trend(normal, avg(of(prev, x -> x.normalHr))),
                    "collectCount", (int) sum(cur, x -> x.hrCount), "alarmCount", (int) sum(cur, x -> x.hrAlarms),
                    "alarmCountTrend", trend(sum(cur, x -> x.hrAlarms), sum(prev, x -> x.hrCount) == 0 ? null : sum(prev, x -> x.hrAlarms)),
                    "monthSilentHrArray", column(cur, x -> x.silentHr), "monthNormalHrArray", column(cur, x -> x.normalHr),
                    "minHr", Collections.min(of(cur, x -> x.minHr)), "maxHr", Collections.max(of(cur, x -> x.maxHr))));
        }
        Integer sbp = avg(of(cur, x -> x.sbp)), dbp = avg(of(cur, x -> x.dbp));
        if (sbp != null) {
            Integer psbp = avg(of(prev, x -> x.sbp)), pdbp = avg(of(prev, x -> x.dbp));
            int g = Store.bpGrade(sbp, dbp);
            body.put("bpReport", map("avgSbp", sbp, "avgSbpTrend", trend(sbp, psbp), "avgDbp", dbp, "avgDbpTrend", trend(dbp, pdbp),
                    "avgDiff", sbp - dbp, "avgDiffTrend", trend(sbp - dbp, psbp == null ? null : psbp - pdbp), "alarm", g >= 3 ? 60 : 0, "grade", g,
                    "collectCount", (int) sum(cur, x -> x.bpCount), "alarmCount", (int) sum(cur, x -> x.bpAlarms),
                    "alarmCountTrend", trend(sum(cur, x -> x.bpAlarms), psbp == null ? null : sum(prev, x -> x.bpAlarms)),
                    "chart", column(cur, x -> x.sbp == null ? null : map("maxSbp", x.maxSbp, "minSbp", x.minSbp, "avgSbp", x.sbp,
                            "maxDbp", x.maxDbp, "minDbp", x.minDbp, "avgDbp", x.dbp, "avgDiff", x.sbp - x.dbp))));
        }
        Long sleep = avgL(cur, x -> x.sleep);
        if (sleep != null) {
            int g = sleepGrade(sleep);
            body.put("sleepReport", map("avgDailySleep", sleep, "avgDailyDeepSleep", avgL(cur, x -> x.deep),
                    "avgDailyShallowSleep", avgL(cur, x -> x.light), "avgSleepAlarm", g >= 3 ? 60 : 0, "avgSleepGrade", g,
                    "totalSleep", sum(cur, x -> x.sleep), "totalDeepSleep", sum(cur, x -> x.deep), "totalShallowSleep", sum(cur, x -> x.light),
                    "totalSleepTrend", trend(sum(cur, x -> x.sleep), avgL(prev, x -> x.sleep) == null ? null : sum(prev, x -> x.sleep)),
                    "totalDeepSleepTrend", trend(sum(cur, x -> x.deep), avgL(prev, x -> x.sleep) == null ? null : sum(prev, x -> x.deep)),
                    "monthSleepArray", column(cur, x -> x.sleep == null ? null : map("dayOfMonth", dayOfMonth(x),
                            "deepSleep", x.deep, "shallowSleep", x.light, "totalSleep", x.sleep))));
        }
        Integer steps = avg(of(cur, x -> x.steps));
        if (steps != null) {
            int g = stepsGrade(steps);
            body.put("stepsReport", map("avgSteps", steps, "avgStepsAlarm", g >= 3 ? 60 : 0, "avgStepsGrade", g,
                    "maxDailySteps", Collections.max(of(cur, x -> x.steps)), "totalSteps", (int) sum(cur, x -> x.steps),
                    "totalStepsTrend", trend(sum(cur, x -> x.steps), avg(of(prev, x -> x.steps)) == null ? null : sum(prev, x -> x.steps)),
                    "monthStepsArray", column(cur, x -> x.steps)));
        }
        List<Integer> fatigue = of(cur, x -> x.fatigue);
        if (!fatigue.isEmpty()) {
            int[] k = new int[4];
            for (int f : fatigue) k[fatigueGrade(f)]++;
            body.put("fatigueReport", map("noFatigueDays", k[0], "mildFatigueDays", k[1], "moderateFatigueDays", k[2], "severeFatigueDays", k[3],
                    "monthFatigueArray", column(cur, x -> x.fatigue == null ? null : map("dayOfMonth", dayOfMonth(x), "value", x.fatigue,
                            "alarm", fatigueGrade(x.fatigue) >= 3 ? 60 : 0, "grade", fatigueGrade(x.fatigue), "tip", FATIGUE[fatigueGrade(x.fatigue)]))));
        }
        Long sed = avgL(cur, x -> x.sedentary);
        if (sed != null) {
            int g = sedentaryGrade(sed);
            body.put("sedentaryReport", map("totalSedentary", sum(cur, x -> x.sedentary), "avgSedentary", sed,
                    "avgSedentaryAlarm", g >= 3 ? 60 : 0, "avgSedentaryGrade", g,
                    "maxSedentary", cur.stream().filter(x -> x.sedentary != null).mapToLong(x -> x.sedentary).max().orElse(0),
                    "totalSedentaryTrend", trend(sum(cur, x -> x.sedentary), avgL(prev, x -> x.sedentary) == null ? null : sum(prev, x -> x.sedentary)),
                    "monthSedentaryArray", column(cur, x -> x.sedentary)));
        }
        out.put("body", body);
        return out;
    }

    /** One entry per day of the period, null for a day without the figure. */
    private static List<Object> column(List<Day> days, Function<Day, Object> f) {
        List<Object> out = new ArrayList<>();
        for (Day d : days) out.add(f.apply(d));
        return out;
    }

    private static int dayOfMonth(Day d) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(d.start);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** The month's abnormal readings (grade 2 orange, 3 red), newest first. */
    static Object abnormal(Req r, String kind) {
        Wearer w = target(r);
        if (r.i("year") == null || r.i("month") == null) throw Fail.msg("请选择年月");
        Calendar c = month(r, w);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        List<Reading> list = new ArrayList<>();
        for (Reading x : r.st.readings(w, kind, start, c.getTimeInMillis())) if (Store.alarm(x) > 100) list.add(x);
        Collections.reverse(list);
        return views(list);
    }

    /** Status 1 ready, 2 worn too briefly (under 3 heart rates in 24 h), 3 worn wrongly (band says not worn), 4 not worn for 24 h. */
    static Object realtime(Req r) {
        Wearer w = target(r);
        long now = Server.now(), last = lastReading(r.st, w);
        Device d = r.st.deviceOf(w);
        List<Reading> hrs = r.st.readings(w, "hr", now - DAY, Long.MAX_VALUE);
        int status = last < now - DAY ? 4 : d != null && Integer.valueOf(0).equals(d.wear) ? 3 : hrs.size() < 3 ? 2 : 1;
        Map<String, Object> out = map("wearerId", w.id, "wearerName", w.name, "status", status, "time", now, "currentTime", now,
                "info", new String[]{"", "报告已生成", "佩戴时间过短", "佩戴不正确", "长时间未佩戴"}[status]);
        if (status != 1) return out;
        Reading hr = hrs.get(hrs.size() - 1), bp = recent(r.st, w, "bp", now), spo2 = recent(r.st, w, "spo2", now),
                rr = recent(r.st, w, "rr", now), mood = recent(r.st, w, "mood", now), fatigue = recent(r.st, w, "fatigue", now);
        long today = Store.dayStart(now);
        Day day = new Day(r.st, w, today);
        int steps = day.steps == null ? 0 : day.steps, sed = day.sedentary == null ? 0 : (int) (day.sedentary / Store.MINUTE);
        Map<String, Object> body = map("title", w.name + "的实时健康报告", "time", now,
                "hr", (int) hr.a, "hrStatus", Store.grade(hr),
                "sbp", bp == null ? 0 : (int) bp.a, "dbp", bp == null ? 0 : (int) bp.b, "bpStatus", bp == null ? 0 : Store.grade(bp),
                "spo2", spo2 == null ? 0 : (int) spo2.a, "spo2Status", spo2 == null ? 0 : Store.grade(spo2),
                "rr", rr == null ? 0 : (int) rr.a, "rrStatus", rr == null ? 0 : Store.grade(rr),
                "steps", steps, "stepsStatus", day.steps == null ? 0 : stepsGrade(steps),
                "sedentary", sed, "sedentaryStatus", day.sedentary == null ? 0 : sedentaryGrade(day.sedentary),
                "mood", mood == null ? 0 : (int) mood.a, "moodStatus", mood == null ? 0 : moodGrade(mood.a), "moodTip", mood == null ? null : moodDesc(mood.a),
                "fatigue", fatigue == null ? 0 : (int) fatigue.a, "fatigueStatus", fatigue == null ? 0 : fatigueGrade(fatigue.a),
                "fatigueTip", fatigue == null ? null : FATIGUE[fatigueGrade(fatigue.a)]);
        List<Object> desc = new ArrayList<>();
        int worst = 0;
        String[][] parts = {{"hrStatus", "心率"}, {"bpStatus", "血压"}, {"spo2Status", "血氧"}, {"rrStatus", "呼吸频率"},
                {"stepsStatus", "运动量"}, {"sedentaryStatus", "久坐时长"}, {"moodStatus", "情绪"}, {"fatigueStatus", "疲劳程度"}};
        for (String[] p : parts) {
            int g = (Integer) body.get(p[0]);
            worst = Math.max(worst, g);
            if (g > 0) desc.add(map("desc", p[1] + LEVEL[g], "status", g));
        }
        if (desc.isEmpty()) desc.add(map("desc", "各项指标正常", "status", 0));
        body.put("reportStatus", worst);
        body.put("descriptions", desc);
        out.put("body", body);
        return out;
    }

    private static Reading recent(Store st, Wearer w, String kind, long now) {
        List<Reading> list = st.readings(w, kind, now - DAY, Long.MAX_VALUE);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
