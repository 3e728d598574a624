/*
 * Describes a single GraphQL query that fetches one user's profile by id, together with the
 * immutable objects its response is turned into. A caller supplies the uid through the constructor
 * or through builder(). Variables then exposes the uid both as a map and as a marshaller that
 * writes it under the ID custom type, while the Apollo runtime takes the query text, identifier,
 * name and root mapper from the overridden methods. Parsing goes from Data.Mapper to User.Mapper,
 * then to the two photo mappers, and finally to the mappers for each image size. Every model class
 * has a $responseFields array, and both its mapper and its marshaller address fields by index in
 * that array. Each model also caches its toString and hashCode after the first call.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public final class UserProfileQuery implements Query<UserProfileQuery.Data, UserProfileQuery.Data, UserProfileQuery.Variables> {
  // Fixed identifier returned by operationId(). Nothing in this class derives it from
  // QUERY_DOCUMENT, so editing the query text leaves this value unchanged.
  public static final String OPERATION_ID = "aa3f685fed6be1b547605cce6ba81b698639173745c33ea4a8797f48c89a6c34";

  // Query text for this operation. The required ID variable $uid is bound to the user field's id
  // argument. Every nested object also selects __typename, which each model constructor requires
  // to be non-null. The photo sizes come in different orders: small, original, medium under
  // profilePhoto, and small, medium, original under coverPhoto. The $responseFields arrays below
  // follow those same orders.
  public static final String QUERY_DOCUMENT = "query UserProfileQuery($uid: ID!) {\n"
      + "  user(id: $uid) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    respectPoint\n"
      + "    followerCount\n"
      + "    followingCount\n"
      + "    name\n"
      + "    gender\n"
      + "    dob\n"
      + "    iAmFollowing\n"
      + "    followsMe\n"
      + "    profilePhoto {\n"
      + "      __typename\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "    }\n"
      + "    coverPhoto {\n"
      + "      __typename\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "        height\n"
      + "        width\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  // One shared anonymous instance whose name() always returns the same string, so every query
  // object reports the same operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UserProfileQuery";
    }
  };

  // Set once in the constructor and never replaced, so variables() returns the same object on
  // every call.
  private final UserProfileQuery.Variables variables;

  // A null uid is rejected here, before Variables is created, because the Variables constructor
  // performs no check of its own. The failure message is uid == null.
  public UserProfileQuery(@NotNull String uid) {
    Utils.checkNotNull(uid, "uid == null");
    variables = new UserProfileQuery.Variables(uid);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public UserProfileQuery.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call. Each mapper builds its own chain of child mappers, so
  // two calls share no mapper state.
  @Override public ResponseFieldMapper<UserProfileQuery.Data> responseFieldMapper() {
    return new UserProfileQuery.Data.Mapper();
  }

  // Data is both the response type and the wrapped type in this Query's type parameters, so the
  // parsed object is returned as it is.
  @Override public UserProfileQuery.Data wrapData(UserProfileQuery.Data data) {
    return data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  // The way in for code outside this package, since the Builder constructor is package-private.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the single uid variable in two forms: an ordered name-to-value map for valueMap(), and a
  // marshaller that writes the value as an ID.
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it. LinkedHashMap keeps insertion order, which here
     * covers only the one key uid.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String uid;

    Variables(@NotNull String uid) {
      this.uid = uid;
      // The key matches the $uid variable in QUERY_DOCUMENT without its dollar sign, and it
      // matches the name written by marshaller(). Renaming any one of the three without the others
      // breaks that match.
      this.valueMap.put("uid", uid);
    }

    public String uid() {
      return uid;
    }

    /**
     * A read-only view is made on each call, so callers cannot add, change or remove variables
     * through it.
     */
    @NotNull @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under CustomType.ID to match the ID! type declared for $uid in QUERY_DOCUMENT.
          // The value is the same uid string stored in the map.
          writer.writeCustom("uid", CustomType.ID, uid);
        }
      };
    }
  }

  /**
   * Builds {@link  UserProfileQuery} instance.
   */
  public static final class Builder {
    /**
     * Stays null until uid(...) is called; build() checks it.
     */
    private String uid;

    Builder() {
    }

    /**
     * Each call overwrites the previous value, so the last uid set is the one used. A null
     * argument is stored without complaint and is only caught by build(). Returns this so calls
     * can be chained.
     */
    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * Fails with uid == null when uid was never set or was last set to null. Otherwise the query
     * constructor repeats the same check before it creates Variables.
     */
    public UserProfileQuery build() {
      Utils.checkNotNull(uid, "uid == null");
      return new UserProfileQuery(uid);      
    }
  }

  // Root of the response model. It wraps the possibly null user and, like every nested class,
  // fills its toString and hashCode caches only on first use.
  public static class Data implements Operation.Data {
    /**
     * One field, user, whose id argument is the map {kind: Variable, variableName: uid}. That map
     * tells the runtime to take the argument from the uid variable instead of a literal. The true
     * flag marks the field as optional, which matches the nullable user below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "uid")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's user field is null.
     */
    final @Nullable UserProfileQuery.User user;

    /**
     * Filled on the first toString() call and reused after that. It is volatile so a value stored
     * by one thread is visible to others, and transient so serialization leaves the cache out.
     */
    private volatile transient String $toString;

    /**
     * Only meaningful once $hashCodeMemoized is true. A computed hash of 0 is a valid result,
     * which is why a separate flag marks the cache as filled instead of testing this field against
     * 0.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Data(@Nullable UserProfileQuery.User user) {
      this.user = user;
    }

    public @Nullable UserProfileQuery.User user() {
      return user;
    }

    /**
     * Writes user back under the same field definition the mapper read it with. A null user is
     * written as a null object, because there is no nested marshaller to call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], user != null ? user.marshaller() : null);
        }
      };
    }

    /**
     * Built once and then reused; this works because every field is final. The nested user's own
     * toString is cached too, so only the first call walks the whole tree.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both users are null or the two users are equal. The cache
     * fields take no part in the comparison.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Data) {
        UserProfileQuery.Data that = (UserProfileQuery.Data) o;
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    /**
     * With a null user, h starts at 1, the multiply makes it 1000003, and XOR with 0 leaves
     * 1000003. Otherwise the user's hash is XORed in, so Data objects that are equal under equals
     * also hash alike.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        // The hash is stored before the flag. Because both are volatile, a thread that sees the
        // flag set also sees the stored value. Swapping these two lines could let another thread
        // return 0 before the hash is written. A race between two first calls only computes the
        // same value twice.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root response object into Data. Reading the user object is handed to a User.Mapper
     * that is created once with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Data> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public UserProfileQuery.Data map(ResponseReader reader) {
        // readObject gives the callback a reader for the nested user object. The callback's result
        // is declared non-null, while the local variable is nullable to cover a null user field in
        // the response.
        final @Nullable UserProfileQuery.User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserProfileQuery.User>() {
          @Override
          public @NotNull UserProfileQuery.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new UserProfileQuery.Data(user);
      }
    }
  }

  // Immutable user profile with two required fields (__typename and _id), eight nullable scalar
  // fields and two nullable photo objects.
  public static class User {
    /**
     * Field definitions in the order of the query's selection. marshaller() and Mapper.map()
     * address them by index, 0 to 11, so inserting or reordering an entry shifts every later index
     * out of line with those reads and writes. Only the first two entries are marked non-optional
     * with false, matching the two constructor arguments that are checked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("respectPoint", "respectPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followerCount", "followerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followingCount", "followingCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dob", "dob", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("iAmFollowing", "iAmFollowing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("followsMe", "followsMe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Read and written through the ID custom type but held as a String. Its non-null check happens
     * in the constructor.
     */
    final @NotNull String _id;

    /**
     * Counts and flags use boxed types so a missing value stays null instead of becoming 0 or
     * false. Callers must check for null before unboxing.
     */
    final @Nullable Integer respectPoint;

    final @Nullable Integer followerCount;

    final @Nullable Integer followingCount;

    final @Nullable String name;

    final @Nullable String gender;

    /**
     * Kept as the raw string from the response; nothing here parses it.
     */
    final @Nullable String dob;

    final @Nullable Boolean iAmFollowing;

    final @Nullable Boolean followsMe;

    final @Nullable UserProfileQuery.ProfilePhoto profilePhoto;

    final @Nullable UserProfileQuery.CoverPhoto coverPhoto;

    /**
     * Same lazy, volatile, transient caches as in Data, filled by toString() and hashCode()
     * respectively.
     */
    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull String _id, @Nullable Integer respectPoint,
        @Nullable Integer followerCount, @Nullable Integer followingCount, @Nullable String name,
        @Nullable String gender, @Nullable String dob, @Nullable Boolean iAmFollowing,
        @Nullable Boolean followsMe, @Nullable UserProfileQuery.ProfilePhoto profilePhoto,
        @Nullable UserProfileQuery.CoverPhoto coverPhoto) {
      // Only __typename and _id are checked. A null for either fails at once with a message naming
      // that field, while every other argument may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.respectPoint = respectPoint;
      this.followerCount = followerCount;
      this.followingCount = followingCount;
      this.name = name;
      this.gender = gender;
      this.dob = dob;
      this.iAmFollowing = iAmFollowing;
      this.followsMe = followsMe;
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String _id() {
      return this._id;
    }

    public @Nullable Integer respectPoint() {
      return this.respectPoint;
    }

    public @Nullable Integer followerCount() {
      return this.followerCount;
    }

    public @Nullable Integer followingCount() {
      return this.followingCount;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String gender() {
      return this.gender;
    }

    public @Nullable String dob() {
      return this.dob;
    }

    public @Nullable Boolean iAmFollowing() {
      return this.iAmFollowing;
    }

    public @Nullable Boolean followsMe() {
      return this.followsMe;
    }

    public @Nullable UserProfileQuery.ProfilePhoto profilePhoto() {
      return this.profilePhoto;
    }

    public @Nullable UserProfileQuery.CoverPhoto coverPhoto() {
      return this.coverPhoto;
    }

    /**
     * Writes each field under the definition at the same index the mapper reads it from. Nested
     * photos go through their own marshallers, or are written as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was built with forCustomType. If another kind of entry
          // ended up at index 1, this line would throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeInt($responseFields[2], respectPoint);
          writer.writeInt($responseFields[3], followerCount);
          writer.writeInt($responseFields[4], followingCount);
          writer.writeString($responseFields[5], name);
          writer.writeString($responseFields[6], gender);
          writer.writeString($responseFields[7], dob);
          writer.writeBoolean($responseFields[8], iAmFollowing);
          writer.writeBoolean($responseFields[9], followsMe);
          // Each photo's marshaller is made only when the photo exists, so a missing photo never
          // triggers a call on null.
          writer.writeObject($responseFields[10], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[11], coverPhoto != null ? coverPhoto.marshaller() : null);
        }
      };
    }

    /**
     * String concatenation renders null fields as the text null, and nested photos appear through
     * their own cached toString.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "respectPoint=" + respectPoint + ", "
          + "followerCount=" + followerCount + ", "
          + "followingCount=" + followingCount + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "dob=" + dob + ", "
          + "iAmFollowing=" + iAmFollowing + ", "
          + "followsMe=" + followsMe + ", "
          + "profilePhoto=" + profilePhoto + ", "
          + "coverPhoto=" + coverPhoto
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all twelve fields. The two required ones are compared directly since they cannot be
     * null; the others use a null-aware check in which two nulls count as equal. The && chain
     * stops at the first field that differs.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.User) {
        UserProfileQuery.User that = (UserProfileQuery.User) o;
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && ((this.respectPoint == null) ? (that.respectPoint == null) : this.respectPoint.equals(that.respectPoint))
         && ((this.followerCount == null) ? (that.followerCount == null) : this.followerCount.equals(that.followerCount))
         && ((this.followingCount == null) ? (that.followingCount == null) : this.followingCount.equals(that.followingCount))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.dob == null) ? (that.dob == null) : this.dob.equals(that.dob))
         && ((this.iAmFollowing == null) ? (that.iAmFollowing == null) : this.iAmFollowing.equals(that.iAmFollowing))
         && ((this.followsMe == null) ? (that.followsMe == null) : this.followsMe.equals(that.followsMe))
         && ((this.profilePhoto == null) ? (that.profilePhoto == null) : this.profilePhoto.equals(that.profilePhoto))
         && ((this.coverPhoto == null) ? (that.coverPhoto == null) : this.coverPhoto.equals(that.coverPhoto));
      }
      return false;
    }

    /**
     * Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
     * using 0 for a null field. For example, a respectPoint of 5 contributes 5, because an Integer
     * hashes to its own value. Products beyond the int range wrap around without error.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= (respectPoint == null) ? 0 : respectPoint.hashCode();
        h *= 1000003;
        h ^= (followerCount == null) ? 0 : followerCount.hashCode();
        h *= 1000003;
        h ^= (followingCount == null) ? 0 : followingCount.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (dob == null) ? 0 : dob.hashCode();
        h *= 1000003;
        h ^= (iAmFollowing == null) ? 0 : iAmFollowing.hashCode();
        h *= 1000003;
        h ^= (followsMe == null) ? 0 : followsMe.hashCode();
        h *= 1000003;
        h ^= (profilePhoto == null) ? 0 : profilePhoto.hashCode();
        h *= 1000003;
        h ^= (coverPhoto == null) ? 0 : coverPhoto.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a User by reading each field at its index, then reads both photo objects through
     * child mappers created once per User.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.User> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      final CoverPhoto.Mapper coverPhotoFieldMapper = new CoverPhoto.Mapper();

      @Override
      public UserProfileQuery.User map(ResponseReader reader) {
        // These locals are marked @NotNull but nothing checks them here. The User constructor
        // does, so a response missing __typename or _id fails at construction.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // The generic result of readCustomType is taken as a String. If the runtime's adapter for
        // ID yielded another type, this assignment would fail with ClassCastException.
        final @NotNull String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final @Nullable Integer respectPoint = reader.readInt($responseFields[2]);
        final @Nullable Integer followerCount = reader.readInt($responseFields[3]);
        final @Nullable Integer followingCount = reader.readInt($responseFields[4]);
        final @Nullable String name = reader.readString($responseFields[5]);
        final @Nullable String gender = reader.readString($responseFields[6]);
        final @Nullable String dob = reader.readString($responseFields[7]);
        final @Nullable Boolean iAmFollowing = reader.readBoolean($responseFields[8]);
        final @Nullable Boolean followsMe = reader.readBoolean($responseFields[9]);
        // The anonymous callback delegates to the shared child mapper. A null profilePhoto in the
        // response gives null here without calling the callback's mapper.
        final @Nullable UserProfileQuery.ProfilePhoto profilePhoto = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<UserProfileQuery.ProfilePhoto>() {
          @Override
          public @NotNull UserProfileQuery.ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        // Same pattern as profilePhoto, but with the cover photo's mapper and index 11.
        final @Nullable UserProfileQuery.CoverPhoto coverPhoto = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<UserProfileQuery.CoverPhoto>() {
          @Override
          public @NotNull UserProfileQuery.CoverPhoto read(ResponseReader reader) {
            return coverPhotoFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's parameter order, which matches the field order in
        // $responseFields.
        return new UserProfileQuery.User(__typename, _id, respectPoint, followerCount, followingCount, name, gender, dob, iAmFollowing, followsMe, profilePhoto, coverPhoto);
      }
    }
  }

  // Profile photo with three optional sizes. Each size is its own class (Small, Original, Medium),
  // and all three share the uri, height and width shape.
  public static class ProfilePhoto {
    /**
     * The order here is small, original, medium, as in the profilePhoto selection. CoverPhoto uses
     * small, medium, original, so indices from one class cannot be reused in the other.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable UserProfileQuery.Small small;

    final @Nullable UserProfileQuery.Original original;

    final @Nullable UserProfileQuery.Medium medium;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public ProfilePhoto(@NotNull String __typename, @Nullable UserProfileQuery.Small small,
        @Nullable UserProfileQuery.Original original, @Nullable UserProfileQuery.Medium medium) {
      // Only __typename is required; any or all of the three sizes may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.original = original;
      this.medium = medium;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable UserProfileQuery.Small small() {
      return this.small;
    }

    public @Nullable UserProfileQuery.Original original() {
      return this.original;
    }

    public @Nullable UserProfileQuery.Medium medium() {
      return this.medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Write order follows the indices 0 to 3, mirroring the order in which Mapper.map()
          // reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], original != null ? original.marshaller() : null);
          writer.writeObject($responseFields[3], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * The cached text includes each size's own cached string, or null for a missing size.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "ProfilePhoto{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "original=" + original + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    /**
     * instanceof keeps a ProfilePhoto from ever equalling a CoverPhoto, even when both hold the
     * same values.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.ProfilePhoto) {
        UserProfileQuery.ProfilePhoto that = (UserProfileQuery.ProfilePhoto) o;
        return this.__typename.equals(that.__typename)
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    /**
     * When every size is null, the result is (1000003 XOR the __typename hash), multiplied by
     * 1000003 three more times with int wrap-around.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per size class, each created once and reused for every map() call on this
     * mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.ProfilePhoto> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public UserProfileQuery.ProfilePhoto map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // Index 1 is small, matching the first object entry in $responseFields.
        final @Nullable UserProfileQuery.Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UserProfileQuery.Small>() {
          @Override
          public @NotNull UserProfileQuery.Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        // Index 2 is original here, not medium; this differs from CoverPhoto's order.
        final @Nullable UserProfileQuery.Original original = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UserProfileQuery.Original>() {
          @Override
          public @NotNull UserProfileQuery.Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        // Index 3 is medium, the last entry for this class.
        final @Nullable UserProfileQuery.Medium medium = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UserProfileQuery.Medium>() {
          @Override
          public @NotNull UserProfileQuery.Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        // Constructor order (small, original, medium) matches the field and read order above.
        return new UserProfileQuery.ProfilePhoto(__typename, small, original, medium);
      }
    }
  }

  // Image size under profilePhoto: a nullable uri plus a nullable height and width.
  public static class Small {
    /**
     * Only __typename is marked non-optional; uri, height and width may each be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Small(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // A null __typename fails here; the remaining three fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Four flat writes and no nested objects, so nothing to guard against null beyond what
          // the writer accepts.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Cached after the first call; a missing height or width prints as null.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Small{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * instanceof means a Small never equals a Small1, Original or Medium, even with identical
     * values.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Small) {
        UserProfileQuery.Small that = (UserProfileQuery.Small) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * For example, with uri, height and width all null, h is (1000003 XOR the __typename hash)
     * followed by three multiply steps that XOR in 0 each time.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * No child mappers are needed because every field is a scalar. Reads follow index order 0 to
     * 3.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Small> {
      @Override
      public UserProfileQuery.Small map(ResponseReader reader) {
        // Not checked here; the Small constructor rejects a null __typename.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        return new UserProfileQuery.Small(__typename, uri, height, width);
      }
    }
  }

  // The original size under profilePhoto, with the same uri, height and width shape as Small but a
  // separate type.
  public static class Original {
    /**
     * Same four entries as Small; only the first must be present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Original(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // Only __typename is checked for null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four fields in the same index order Original.Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * The label Original{ tells this type apart in logs from Original1, which prints the same
     * fields.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Original{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * Type check by instanceof, then field-by-field comparison with null-aware checks for the
     * three optional fields.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Original) {
        UserProfileQuery.Original that = (UserProfileQuery.Original) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * Same multiply-then-XOR fold as the other size classes. A height of 200 contributes 200,
     * since an Integer hashes to its value.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Flat reader that calls the Original constructor with the four values read.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Original> {
      @Override
      public UserProfileQuery.Original map(ResponseReader reader) {
        // A missing __typename is not caught here but by the constructor call below.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        return new UserProfileQuery.Original(__typename, uri, height, width);
      }
    }
  }

  // The medium size under profilePhoto, last in that object's field order.
  public static class Medium {
    /**
     * Index layout 0 to 3 is __typename, uri, height, width; the marshaller and mapper rely on it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Medium(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // Fails with __typename == null when the type name is missing; the other fields pass
      // through.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same four writes as the other size classes, under Medium's own field definitions.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * The first call builds the text from the final fields, and every later call returns the same
     * string.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Medium{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * Only another Medium, or a subclass of it, can compare equal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Medium) {
        UserProfileQuery.Medium that = (UserProfileQuery.Medium) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * A null uri contributes 0 after its multiply step; it is not skipped, so field positions
     * still shape the result.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four scalars in index order and builds a Medium.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Medium> {
      @Override
      public UserProfileQuery.Medium map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        return new UserProfileQuery.Medium(__typename, uri, height, width);
      }
    }
  }

  // Cover photo counterpart of ProfilePhoto. It uses the separate types Small1, Medium1 and
  // Original1, and its field order is small, medium, original.
  public static class CoverPhoto {
    /**
     * The order here is small, medium, original, matching the coverPhoto selection in
     * QUERY_DOCUMENT and differing from ProfilePhoto's order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Typed as Small1, not Small, so a size object cannot be moved between the two photo types
     * without converting it.
     */
    final @Nullable UserProfileQuery.Small1 small;

    final @Nullable UserProfileQuery.Medium1 medium;

    final @Nullable UserProfileQuery.Original1 original;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public CoverPhoto(@NotNull String __typename, @Nullable UserProfileQuery.Small1 small,
        @Nullable UserProfileQuery.Medium1 medium, @Nullable UserProfileQuery.Original1 original) {
      // Only __typename is required; every size may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable UserProfileQuery.Small1 small() {
      return this.small;
    }

    public @Nullable UserProfileQuery.Medium1 medium() {
      return this.medium;
    }

    public @Nullable UserProfileQuery.Original1 original() {
      return this.original;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the small, medium, original order of this class's indices.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Field order in the text follows this class's own order, so medium prints before original.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "CoverPhoto{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    /**
     * instanceof keeps CoverPhoto and ProfilePhoto unequal even when their contents match.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.CoverPhoto) {
        UserProfileQuery.CoverPhoto that = (UserProfileQuery.CoverPhoto) o;
        return this.__typename.equals(that.__typename)
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    /**
     * Folds small, medium and original in that order. Because the order differs from
     * ProfilePhoto's, swapping fields between the two classes does not give matching hashes.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.CoverPhoto> {
      /**
       * Child mappers are created once per CoverPhoto.Mapper and reused for every map() call.
       */
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Original1.Mapper original1FieldMapper = new Original1.Mapper();

      @Override
      public UserProfileQuery.CoverPhoto map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // Index 1 is small, read through the Small1 mapper.
        final @Nullable UserProfileQuery.Small1 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UserProfileQuery.Small1>() {
          @Override
          public @NotNull UserProfileQuery.Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        // Index 2 is medium in this class, unlike ProfilePhoto, where index 2 is original.
        final @Nullable UserProfileQuery.Medium1 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UserProfileQuery.Medium1>() {
          @Override
          public @NotNull UserProfileQuery.Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        // Index 3 is original, the last entry here.
        final @Nullable UserProfileQuery.Original1 original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UserProfileQuery.Original1>() {
          @Override
          public @NotNull UserProfileQuery.Original1 read(ResponseReader reader) {
            return original1FieldMapper.map(reader);
          }
        });
        // Argument order small, medium, original matches the constructor's parameters.
        return new UserProfileQuery.CoverPhoto(__typename, small, medium, original);
      }
    }
  }

  // Small size under coverPhoto. It has the same shape as Small but a different class, so the two
  // never compare equal.
  public static class Small1 {
    /**
     * Same four-entry layout as the other size classes, with __typename as the only required
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Small1(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // Rejects a null __typename; uri, height and width may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Four scalar writes in index order, matching Small1.Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Labelled Small1{ so log output tells it apart from the profile photo's Small.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Small1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * instanceof limits equality to Small1 objects, so an equal-valued Small is not equal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Small1) {
        UserProfileQuery.Small1 that = (UserProfileQuery.Small1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * Each step multiplies by 1000003 before XOR, so the same value in uri's place and in width's
     * place changes the hash differently.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads four scalars and builds a Small1.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Small1> {
      @Override
      public UserProfileQuery.Small1 map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        return new UserProfileQuery.Small1(__typename, uri, height, width);
      }
    }
  }

  // Medium size under coverPhoto, placed at index 2 in that object's fields.
  public static class Medium1 {
    /**
     * Layout 0 to 3 is __typename, uri, height, width, matched by the marshaller and mapper below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Medium1(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // Only __typename fails on null here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order Medium1.Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Built once from final fields and then reused.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Medium1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * Matches only Medium1 objects; values are compared with null-aware checks.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Medium1) {
        UserProfileQuery.Medium1 that = (UserProfileQuery.Medium1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * Stores the value before the flag, so a thread that sees the flag also sees the hash.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four scalars in order and builds a Medium1.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Medium1> {
      @Override
      public UserProfileQuery.Medium1 map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        return new UserProfileQuery.Medium1(__typename, uri, height, width);
      }
    }
  }

  // Original size under coverPhoto, last in that object's field order.
  public static class Original1 {
    /**
     * Same four-field layout as the other size classes; only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String uri;

    final @Nullable Integer height;

    final @Nullable Integer width;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Original1(@NotNull String __typename, @Nullable String uri, @Nullable Integer height,
        @Nullable Integer width) {
      // A null __typename fails with a message naming the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String uri() {
      return this.uri;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four fields in index order, mirroring Original1.Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Cached text labelled Original1{, distinct from Original's output.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Original1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    /**
     * instanceof means an Original with the same values is not equal to this object.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileQuery.Original1) {
        UserProfileQuery.Original1 that = (UserProfileQuery.Original1) o;
        return this.__typename.equals(that.__typename)
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
      }
      return false;
    }

    /**
     * The same fold as every other model here, so any change to the field list needs matching
     * changes in equals and in this method.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Last leaf mapper in the chain, reached through CoverPhoto.Mapper at index 3.
     */
    public static final class Mapper implements ResponseFieldMapper<UserProfileQuery.Original1> {
      @Override
      public UserProfileQuery.Original1 map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String uri = reader.readString($responseFields[1]);
        final @Nullable Integer height = reader.readInt($responseFields[2]);
        final @Nullable Integer width = reader.readInt($responseFields[3]);
        // The constructor call is where a missing __typename from the response is finally
        // rejected.
        return new UserProfileQuery.Original1(__typename, uri, height, width);
      }
    }
  }
}
