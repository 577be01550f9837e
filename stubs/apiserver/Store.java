/*
 * Replacement of the shop's API server for local runs and tests: the in-memory data. Loaded with
 * Gson from the resource /apiserver/seed.json, one JSON object whose named arrays/objects map to
 * the public fields below (add a field here and a key there for new data). Seed records use the
 * field names of the app's entities, so replies can be built from them with Gson.
 * The transient maps are run-time state (tokens, SMS codes) and are not in the seed.
 * ApiServer calls handlers while holding this object's lock.
 */
package apiserver;

import com.google.gson.Gson;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** An account; the field names after password are those of UserMessageData. */
    public static class User {
        public String userId;
        public String password;
        public String payPassword;
        public String userNumber;
        public String username;
        public String userPhone;
        public String userHead;
        /** Lily (百合) balance. */
        public double userStockNum;
        public double userPollenNum;
        /** Nectar (花蜜) balance. */
        public double userNectarNum;
        public String userGrade;
        public String userVip;
    }

    public List<User> users = new ArrayList<>();
    /** Launch-screen adverts (slideshow-advertising/appSlideshow). */
    public List<SplashData> splash = new ArrayList<>();
    /** The newest app version (app-version/selectNewAppVersion). */
    public VersionData appVersion;

    /** token -> userId, refresh token -> userId, phone -> last SMS code. */
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, String> refreshTokens = new HashMap<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    private transient final SecureRandom random = new SecureRandom();

    /** Reads a seed file (a resource beside this class, e.g. "/apiserver/seed.json") into the type. */
    public static <T> T load(String resource, Class<T> type) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.userPhone != null && u.userPhone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public User addUser(String phone, String password) {
        User u = new User();
        u.userId = String.valueOf(10001 + users.size());
        u.userNumber = "DC" + u.userId;
        u.userPhone = phone;
        u.password = password;
        u.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.userGrade = "0";
        u.userVip = "0";
        users.add(u);
        return u;
    }

    /** A new random token for the user, stored in the given map (tokens or refreshTokens). */
    public String newToken(Map<String, String> into, User user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        into.put(s.toString(), user.userId);
        return s.toString();
    }

    /** A new 6-digit SMS code for the phone, kept until it is used. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks the phone's SMS code and uses it up. */
    public boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }
}
