/*
 * Stand-in for the app's native library "_jni_recite" (lib_jni_recite.so), which
 * com.altatro.dict.util.JniApi loads and which the project does not hold.
 * Written from JniApi's callers; it implements only the natives they call:
 *   initSqlDb, getAppSetting, setAppSetting  - a key/value store kept in a text file
 *                                              under the context's files dir; a key
 *                                              that isn't stored reads as "";
 *   getApiKey, getApiSecret                  - the operator's credentials, read from
 *                                              that store ("apikey_<a>_<b>" /
 *                                              "apisecret_<a>_<b>", the two arguments in
 *                                              call order), or "" when none is set;
 *   webApiTimeStamp                          - the current time in seconds, as decimal;
 *   h                                        - a request signature: 64-bit FNV-1a of the
 *                                              string as 16 hex digits (the real algorithm
 *                                              is unknown; the stand-in server ignores it).
 * dealloc, initCus, isR and unZipFile have no caller on any path and are left out
 * (the JVM binds a native only when it is first called).
 * File format: one "key<TAB>value" line per entry; backslash, tab, newline and
 * carriage return are written as \\, \t, \n and \r. Every write goes through to the file.
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *        -o lib_jni_recite.so jni_recite.c
 */
#define _POSIX_C_SOURCE 200809L
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define STORE_FILE "/jni_recite_settings.txt"

typedef struct store {
    char *path;
    char **keys;
    char **vals;
    size_t n, cap;
    pthread_mutex_t lock;
    struct store *next;
} store;

/* Stores opened so far (one per file) and the last one opened. */
static pthread_mutex_t stores_lock = PTHREAD_MUTEX_INITIALIZER;
static store *stores = NULL;
static store *last_store = NULL;

static char *escape(const char *s) {
    char *out = malloc(strlen(s) * 2 + 1), *o = out;
    if (out == NULL) return NULL;
    for (; *s; s++) {
        switch (*s) {
        case '\\': *o++ = '\\'; *o++ = '\\'; break;
        case '\t': *o++ = '\\'; *o++ = 't'; break;
        case '\n': *o++ = '\\'; *o++ = 'n'; break;
        case '\r': *o++ = '\\'; *o++ = 'r'; break;
        default: *o++ = *s;
        }
    }
    *o = '\0';
    return out;
}

/* Decodes in place. */
static char *unescape(char *s) {
    char *i = s, *o = s;
    while (*i) {
        if (*i == '\\' && i[1]) {
            i++;
            *o++ = *i == 't' ? '\t' : *i == 'n' ? '\n' : *i == 'r' ? '\r' : *i;
            i++;
        } else {
            *o++ = *i++;
        }
    }
    *o = '\0';
    return s;
}

static long find(store *st, const char *key) {
    size_t i;
    for (i = 0; i < st->n; i++) {
        if (strcmp(st->keys[i], key) == 0) return (long) i;
    }
    return -1;
}

/* Sets (value != NULL) or removes a key in memory; takes ownership of key and value. */
static int put(store *st, char *key, char *value) {
    long i = find(st, key);
    if (i >= 0) {
        free(key);
        free(st->vals[i]);
        if (value != NULL) {
            st->vals[i] = value;
        } else {
            free(st->keys[i]);
            st->n--;
            st->keys[i] = st->keys[st->n];
            st->vals[i] = st->vals[st->n];
        }
        return 1;
    }
    if (value == NULL) {
        free(key);
        return 1;
    }
    if (st->n == st->cap) {
        size_t cap = st->cap ? st->cap * 2 : 16;
        char **k = realloc(st->keys, cap * sizeof(char *));
        if (k == NULL) return 0;
        st->keys = k;
        char **v = realloc(st->vals, cap * sizeof(char *));
        if (v == NULL) return 0;
        st->vals = v;
        st->cap = cap;
    }
    st->keys[st->n] = key;
    st->vals[st->n] = value;
    st->n++;
    return 1;
}

static void load(store *st) {
    FILE *f = fopen(st->path, "r");
    char *line = NULL;
    size_t len = 0;
    ssize_t r;
    if (f == NULL) return;
    while ((r = getline(&line, &len, f)) > 0) {
        char *tab;
        if (line[r - 1] == '\n') line[r - 1] = '\0';
        tab = strchr(line, '\t');
        if (tab == NULL) continue;
        *tab = '\0';
        char *k = strdup(unescape(line)), *v = strdup(unescape(tab + 1));
        if (k == NULL || v == NULL || !put(st, k, v)) {
            free(k);
            free(v);
        }
    }
    free(line);
    fclose(f);
}

/* Writes the whole store to a temporary file and renames it over the old one. */
static int save(store *st) {
    size_t plen = strlen(st->path), i;
    char *tmp = malloc(plen + 5);
    FILE *f;
    int ok = 1;
    if (tmp == NULL) return 0;
    memcpy(tmp, st->path, plen);
    memcpy(tmp + plen, ".tmp", 5);
    f = fopen(tmp, "w");
    if (f == NULL) {
        free(tmp);
        return 0;
    }
    for (i = 0; i < st->n && ok; i++) {
        char *k = escape(st->keys[i]), *v = escape(st->vals[i]);
        ok = k != NULL && v != NULL && fprintf(f, "%s\t%s\n", k, v) >= 0;
        free(k);
        free(v);
    }
    if (fclose(f) != 0) ok = 0;
    if (ok) ok = rename(tmp, st->path) == 0;
    if (!ok) remove(tmp);
    free(tmp);
    return ok;
}

static store *open_store(const char *dir) {
    size_t dlen = strlen(dir);
    store *st;
    char *path = malloc(dlen + sizeof(STORE_FILE));
    if (path == NULL) return NULL;
    memcpy(path, dir, dlen);
    memcpy(path + dlen, STORE_FILE, sizeof(STORE_FILE));
    pthread_mutex_lock(&stores_lock);
    for (st = stores; st != NULL; st = st->next) {
        if (strcmp(st->path, path) == 0) break;
    }
    if (st != NULL) {
        free(path);
    } else if ((st = calloc(1, sizeof(store))) != NULL) {
        st->path = path;
        pthread_mutex_init(&st->lock, NULL);
        load(st);
        st->next = stores;
        stores = st;
    } else {
        free(path);
    }
    if (st != NULL) last_store = st;
    pthread_mutex_unlock(&stores_lock);
    return st;
}

/* Copies the value under key, or NULL when it is missing. */
static char *get_value(store *st, const char *key) {
    char *v = NULL;
    long i;
    pthread_mutex_lock(&st->lock);
    i = find(st, key);
    if (i >= 0) v = strdup(st->vals[i]);
    pthread_mutex_unlock(&st->lock);
    return v;
}

static char *utf(JNIEnv *env, jstring s) {
    const char *c;
    char *copy;
    if (s == NULL) return NULL;
    c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return NULL;
    copy = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return copy;
}

JNIEXPORT jlong JNICALL Java_com_altatro_dict_util_JniApi_initSqlDb(JNIEnv *env, jclass cls, jobject context) {
    jclass c;
    jmethodID m;
    jobject dir;
    jstring path;
    char *p;
    store *st;
    (void) cls;
    if (context == NULL) return 0;
    c = (*env)->GetObjectClass(env, context);
    m = (*env)->GetMethodID(env, c, "getFilesDir", "()Ljava/io/File;");
    if (m == NULL) return 0;
    dir = (*env)->CallObjectMethod(env, context, m);
    if ((*env)->ExceptionCheck(env) || dir == NULL) return 0;
    c = (*env)->GetObjectClass(env, dir);
    m = (*env)->GetMethodID(env, c, "getAbsolutePath", "()Ljava/lang/String;");
    if (m == NULL) return 0;
    path = (jstring) (*env)->CallObjectMethod(env, dir, m);
    if ((*env)->ExceptionCheck(env) || path == NULL) return 0;
    p = utf(env, path);
    if (p == NULL) return 0;
    st = open_store(p);
    free(p);
    return (jlong) (intptr_t) st;
}

JNIEXPORT jstring JNICALL Java_com_altatro_dict_util_JniApi_getAppSetting(JNIEnv *env, jclass cls, jlong handle, jstring key) {
    store *st = (store *) (intptr_t) handle;
    char *k, *v;
    jstring r;
    (void) cls;
    if (st == NULL || (k = utf(env, key)) == NULL) return NULL;
    v = get_value(st, k);
    r = (*env)->NewStringUTF(env, v ? v : "");
    free(k);
    free(v);
    return r;
}

/* A null value removes the key. */
JNIEXPORT jboolean JNICALL Java_com_altatro_dict_util_JniApi_setAppSetting(JNIEnv *env, jclass cls, jlong handle, jstring key, jstring value) {
    store *st = (store *) (intptr_t) handle;
    char *k, *v = NULL;
    int ok;
    (void) cls;
    if (st == NULL || (k = utf(env, key)) == NULL) return JNI_FALSE;
    if (value != NULL && (v = utf(env, value)) == NULL) {
        free(k);
        return JNI_FALSE;
    }
    pthread_mutex_lock(&st->lock);
    ok = put(st, k, v);
    if (!ok) {
        free(k);
        free(v);
    }
    ok = ok && save(st);
    pthread_mutex_unlock(&st->lock);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* Looks up "<prefix>_<a>_<b>" in the last store opened; "" when unset. */
static jstring credential(JNIEnv *env, const char *prefix, jstring a, jstring b) {
    char *sa = utf(env, a), *sb = utf(env, b), *key, *v = NULL;
    store *st;
    jstring r;
    const char *ca = sa ? sa : "", *cb = sb ? sb : "";
    size_t len = strlen(prefix) + strlen(ca) + strlen(cb) + 3;
    pthread_mutex_lock(&stores_lock);
    st = last_store;
    pthread_mutex_unlock(&stores_lock);
    key = malloc(len);
    if (key != NULL && st != NULL) {
        snprintf(key, len, "%s_%s_%s", prefix, ca, cb);
        v = get_value(st, key);
    }
    r = (*env)->NewStringUTF(env, v ? v : "");
    free(sa);
    free(sb);
    free(key);
    free(v);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_altatro_dict_util_JniApi_getApiKey(JNIEnv *env, jclass cls, jstring provider, jstring region) {
    (void) cls;
    return credential(env, "apikey", provider, region);
}

JNIEXPORT jstring JNICALL Java_com_altatro_dict_util_JniApi_getApiSecret(JNIEnv *env, jclass cls, jstring provider, jstring region) {
    (void) cls;
    return credential(env, "apisecret", provider, region);
}

JNIEXPORT jstring JNICALL Java_com_altatro_dict_util_JniApi_webApiTimeStamp(JNIEnv *env, jclass cls) {
    char buf[32];
    (void) cls;
    snprintf(buf, sizeof buf, "%lld", (long long) time(NULL));
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL Java_com_altatro_dict_util_JniApi_h(JNIEnv *env, jclass cls, jstring str) {
    uint64_t hash = 14695981039346656037ULL;
    char *s = utf(env, str), buf[17];
    const unsigned char *p;
    (void) cls;
    for (p = (const unsigned char *) (s ? s : ""); *p; p++) {
        hash ^= *p;
        hash *= 1099511628211ULL;
    }
    free(s);
    snprintf(buf, sizeof buf, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, buf);
}
