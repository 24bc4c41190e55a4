package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * The local server's users: registration and email login, session tokens, device short codes,
 * and what follows each user (watch history, claims, subscriptions, accepted agreements,
 * receipts). Held in memory for the life of the server.
 */
final class Accounts {

    static final long CODE_LIFETIME_MILLIS = 15 * 60 * 1000;
    static final int MIN_PASSWORD_LENGTH = 6;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static final class User {
        int id;
        String guid, email, salt, passwordHash;
        boolean optIn;
        /** Watch history, most recent first: video id to position in seconds. */
        final LinkedHashMap<String, Integer> history = new LinkedHashMap<>();
        final Map<String, Integer> claims = new HashMap<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final JsonArray receipts = new JsonArray();
    }

    static final class DeviceCode {
        final long createdAt = System.currentTimeMillis();
        User user;
    }

    /** Thrown for a rejected registration: the error code and the field it concerns. */
    static final class RegistrationException extends Exception {
        final String code, field;

        RegistrationException(String code, String field, String message) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, DeviceCode> codes = new ConcurrentHashMap<>();

    synchronized User register(String email, String password, boolean optIn) throws RegistrationException {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (!EMAIL.matcher(key).matches()) throw new RegistrationException("INVALID_EMAIL", "/email", "Enter a valid email address");
        if (usersByEmail.containsKey(key)) throw new RegistrationException("USER_ALREADY_EXISTS", null, "An account with this email already exists");
        if (password == null || password.isEmpty()) throw new RegistrationException("VALUE_REQUIRED", "/password", "Enter a password");
        if (password.length() < MIN_PASSWORD_LENGTH) {
            throw new RegistrationException("VALUE_TOO_SHORT", "/password", "The password needs at least " + MIN_PASSWORD_LENGTH + " characters");
        }
        User u = new User();
        u.id = usersByEmail.size() + 1;
        u.guid = "user-" + randomHex(8);
        u.email = key;
        u.optIn = optIn;
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt, password);
        usersByEmail.put(key, u);
        return u;
    }

    /** The user whose email and password match, else null. */
    User check(String email, String password) {
        User u = email == null ? null : usersByEmail.get(email.trim().toLowerCase());
        return u != null && password != null && u.passwordHash.equals(hash(u.salt, password)) ? u : null;
    }

    User userByGuid(String guid) {
        return usersByEmail.values().stream().filter(u -> u.guid.equals(guid)).findFirst().orElse(null);
    }

    String newToken(User u) {
        String token = randomHex(20);
        tokens.put(token, u);
        return token;
    }

    /** The user of an "Authorization: Token ..." header, or null. */
    User userForAuthorization(String header) {
        if (header == null || !header.startsWith("Token ")) return null;
        return tokens.get(header.substring(6).trim());
    }

    void revoke(String header) {
        if (header != null && header.startsWith("Token ")) tokens.remove(header.substring(6).trim());
    }

    /** A new short code that a device shows until a person confirms it on the website. */
    String newDeviceCode() {
        StringBuilder code = new StringBuilder();
        do {
            code.setLength(0);
            for (int i = 0; i < 6; i++) code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        } while (codes.containsKey(code.toString()));
        codes.put(code.toString(), new DeviceCode());
        return code.toString();
    }

    /** The pending code, or null when it is unknown or has expired (an expired one is dropped). */
    DeviceCode deviceCode(String code) {
        DeviceCode c = code == null ? null : codes.get(code.trim().toUpperCase());
        if (c != null && System.currentTimeMillis() - c.createdAt > CODE_LIFETIME_MILLIS) {
            codes.remove(code.trim().toUpperCase());
            return null;
        }
        return c;
    }

    /** Links a pending code to a user; false when the code is unknown or expired. */
    boolean confirmDeviceCode(String code, User u) {
        DeviceCode c = deviceCode(code);
        if (c == null) return false;
        c.user = u;
        return true;
    }

    /** Trades a confirmed code for a session token once; the code is then used up. */
    String redeem(String code, DeviceCode c) {
        codes.remove(code.trim().toUpperCase());
        return newToken(c.user);
    }

    void watched(User u, String videoId, int position) {
        synchronized (u.history) {
            u.history.remove(videoId);
            u.history.put(videoId, Math.max(0, position));
        }
    }

    /** The history, most recent first. */
    List<Map.Entry<String, Integer>> history(User u) {
        synchronized (u.history) {
            List<Map.Entry<String, Integer>> list = new ArrayList<>(u.history.entrySet());
            java.util.Collections.reverse(list);
            return list;
        }
    }

    boolean isPremium(User u) {
        return u != null && u.subscriptions.stream().anyMatch(s -> s.get("premium_status_active").getAsBoolean());
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
