/*
 * Describes a GraphQL query that fetches one page profile by ID and maps the result between the
 * response and Java objects. The result holds counters, follow and like flags, an address, a list
 * of offers, and profile and cover photos in two sizes each. The constructor checks the uid and
 * stores it in Variables, which the client reads through valueMap() or marshaller(). The Data
 * descriptor binds the page field's id argument to that variable. Mapping starts at Data.Mapper
 * and descends through Page.Mapper to the Location, Offer, ProfilePhoto and CoverPhoto mappers and
 * their size mappers, while the marshaller() methods write the same tree back, always by index
 * into each class's $responseFields.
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
import java.util.List;
import java.util.Map;

public final class PageProfileQuery implements Query<PageProfileQuery.Data, PageProfileQuery.Data, PageProfileQuery.Variables> {
  /**
   * Fixed opaque identifier returned unchanged by operationId(); nothing in this class derives or
   * checks it.
   */
  public static final String OPERATION_ID = "882a7fd9d0fcfaad069f6a0a9ae3a276a374759259a1ed0ba5471090c77725e0";

  /**
   * Requests one page by the required $uid, of type ID!. The sixteen fields selected under page
   * line up one to one with Page.$responseFields. profilePhoto and coverPhoto ask for the same
   * small and medium uri shape.
   */
  public static final String QUERY_DOCUMENT = "query PageProfileQuery($uid: ID!) {\n"
      + "  page(id: $uid) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    name\n"
      + "    category\n"
      + "    description\n"
      + "    respectCount\n"
      + "    respectPoint\n"
      + "    followerCount\n"
      + "    followingCount\n"
      + "    iAmFollowing\n"
      + "    followsMe\n"
      + "    hasLiked\n"
      + "    location {\n"
      + "      __typename\n"
      + "      street1\n"
      + "      street2\n"
      + "      city\n"
      + "      country\n"
      + "      zip\n"
      + "    }\n"
      + "    offer {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      requiredPoint\n"
      + "      title\n"
      + "    }\n"
      + "    profilePhoto {\n"
      + "      __typename\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "    coverPhoto {\n"
      + "      __typename\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance returned by name(), matching the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PageProfileQuery";
    }
  };

  private final PageProfileQuery.Variables variables;

  /**
   * The null check is made here because Variables does not repeat it, so a null uid fails before
   * any Variables object is made.
   */
  public PageProfileQuery(String uid) {
    Utils.checkNotNull(uid, "uid == null");
    variables = new PageProfileQuery.Variables(uid);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PageProfileQuery.Data wrapData(PageProfileQuery.Data data) {
    return data;
  }

  @Override
  public PageProfileQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PageProfileQuery.Data> responseFieldMapper() {
    // A new mapper on each call. It builds the whole chain of child mappers, so separate calls
    // share no mapper objects.
    return new PageProfileQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Carries the single uid argument as a field, used by marshaller(), and in a one-entry
   * insertion-ordered map, used by valueMap(). Both are set once in the package-private
   * constructor, which in this class only the query constructor calls.
   */
  public static final class Variables extends Operation.Variables {
    private final String uid;

    /**
     * transient keeps the map out of Java serialization. valueMap() hands out a read-only view of
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String uid) {
      this.uid = uid;
      this.valueMap.put("uid", uid);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written with the ID custom type, matching the $uid: ID! declaration in QUERY_DOCUMENT,
          // and under the same variable name.
          writer.writeCustom("uid", CustomType.ID, uid);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the server argument id to the query variable uid by name. The field is nullable, so
     * Data may hold a null page.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("page", "page", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Page page;

    public Data(Page page) {
      this.page = page;
    }

    public Page page() {
      return this.page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When no page was returned it writes a null object instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper; it in turn creates the mappers for every nested type of
       * Page.
       */
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Page.Mapper reads the nested page object through the reader passed to this callback.
        final Page page = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Data(page);
      }
    }
  }

  public static class Page {
    /**
     * Sixteen descriptors at indices 0 to 15, used by position in both marshal and map, so
     * changing the order here means changing every index below. Only __typename and _id are
     * non-nullable. The counts come back as Integer, the three flags as Boolean, and offer is a
     * list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("respectCount", "respectCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("respectPoint", "respectPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followerCount", "followerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("followingCount", "followingCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("iAmFollowing", "iAmFollowing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("followsMe", "followsMe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasLiked", "hasLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offer", "offer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coverPhoto", "coverPhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final String category;

    final String description;

    /**
     * Boxed so that an absent count stays null instead of becoming 0; the same holds for the other
     * three counts.
     */
    final Integer respectCount;

    final Integer respectPoint;

    final Integer followerCount;

    final Integer followingCount;

    /**
     * Boxed Boolean, so a missing flag is null and stays distinct from false; the same holds for
     * followsMe and hasLiked.
     */
    final Boolean iAmFollowing;

    final Boolean followsMe;

    final Boolean hasLiked;

    final Location location;

    /**
     * The whole list may be null, because its descriptor is nullable.
     */
    final List<Offer> offer;

    final ProfilePhoto profilePhoto;

    final CoverPhoto coverPhoto;

    /**
     * Only __typename and _id are checked. The other fourteen values, including the offer list,
     * are stored as passed, and the list is kept by reference.
     */
    public Page(String __typename, String _id, String name, String category, String description, Integer respectCount, Integer respectPoint, Integer followerCount, Integer followingCount, Boolean iAmFollowing, Boolean followsMe, Boolean hasLiked, Location location, List<Offer> offer, ProfilePhoto profilePhoto, CoverPhoto coverPhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.category = category;
      this.description = description;
      this.respectCount = respectCount;
      this.respectPoint = respectPoint;
      this.followerCount = followerCount;
      this.followingCount = followingCount;
      this.iAmFollowing = iAmFollowing;
      this.followsMe = followsMe;
      this.hasLiked = hasLiked;
      this.location = location;
      this.offer = offer;
      this.profilePhoto = profilePhoto;
      this.coverPhoto = coverPhoto;
    }

    /**
     * Writes all sixteen fields in index order. Scalars go straight to the writer, including nulls
     * for the optional ones.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], category);
          writer.writeString($responseFields[4], description);
          writer.writeInt($responseFields[5], respectCount);
          writer.writeInt($responseFields[6], respectPoint);
          writer.writeInt($responseFields[7], followerCount);
          writer.writeInt($responseFields[8], followingCount);
          writer.writeBoolean($responseFields[9], iAmFollowing);
          writer.writeBoolean($responseFields[10], followsMe);
          writer.writeBoolean($responseFields[11], hasLiked);
          // A null location is written as a null object; profilePhoto and coverPhoto get the same
          // guard below.
          writer.writeObject($responseFields[12], location != null ? location.marshaller() : null);
          // Each offer is written as a nested object. The items arrive as Object and are cast to
          // Offer one at a time.
          writer.writeList($responseFields[13], offer, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Offer) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[14], profilePhoto != null ? profilePhoto.marshaller() : null);
          writer.writeObject($responseFields[15], coverPhoto != null ? coverPhoto.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Page> {
      /**
       * One instance of each child mapper serves every page this mapper reads, and the offer
       * mapper is reused for each element of the list.
       */
      final Location.Mapper locationFieldMapper = new Location.Mapper();

      final Offer.Mapper offerFieldMapper = new Offer.Mapper();

      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      final CoverPhoto.Mapper coverPhotoFieldMapper = new CoverPhoto.Mapper();

      @Override
      public Page map(ResponseReader reader) {
        // Fields are read in the same index order as the descriptor array: scalars first, then the
        // nested objects and the list.
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String category = reader.readString($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        final Integer respectCount = reader.readInt($responseFields[5]);
        final Integer respectPoint = reader.readInt($responseFields[6]);
        final Integer followerCount = reader.readInt($responseFields[7]);
        final Integer followingCount = reader.readInt($responseFields[8]);
        // readBoolean yields a Boolean, so an absent flag stays null here and in the two reads
        // that follow.
        final Boolean iAmFollowing = reader.readBoolean($responseFields[9]);
        final Boolean followsMe = reader.readBoolean($responseFields[10]);
        final Boolean hasLiked = reader.readBoolean($responseFields[11]);
        final Location location = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        // Each offer element is read as a nested object through offerFieldMapper, and the list
        // keeps the order of the response.
        final List<Offer> offer = reader.readList($responseFields[13], new ResponseReader.ListReader<Offer>() {
          @Override
          public Offer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer>() {
              @Override
              public Offer read(ResponseReader reader) {
                return offerFieldMapper.map(reader);
              }
            });
          }
        });
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        final CoverPhoto coverPhoto = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<CoverPhoto>() {
          @Override
          public CoverPhoto read(ResponseReader reader) {
            return coverPhotoFieldMapper.map(reader);
          }
        });
        // Arguments must follow the constructor's parameter order, which matches the descriptor
        // order. A null __typename or _id from the response fails here.
        return new Page(__typename, _id, name, category, description, respectCount, respectPoint, followerCount, followingCount, iAmFollowing, followsMe, hasLiked, location, offer, profilePhoto, coverPhoto);
      }
    }
  }

  public static class Location {
    /**
     * Every address part is an optional String; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street1", "street1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street2", "street2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("zip", "zip", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String street1;

    final String street2;

    final String city;

    final String country;

    final String zip;

    /**
     * Only __typename is checked; all five address parts are stored as passed.
     */
    public Location(String __typename, String street1, String street2, String city, String country, String zip) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.street1 = street1;
      this.street2 = street2;
      this.city = city;
      this.country = country;
      this.zip = zip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], street1);
          writer.writeString($responseFields[2], street2);
          writer.writeString($responseFields[3], city);
          writer.writeString($responseFields[4], country);
          writer.writeString($responseFields[5], zip);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String street1 = reader.readString($responseFields[1]);
        final String street2 = reader.readString($responseFields[2]);
        final String city = reader.readString($responseFields[3]);
        final String country = reader.readString($responseFields[4]);
        final String zip = reader.readString($responseFields[5]);
        return new Location(__typename, street1, street2, city, country, zip);
      }
    }
  }

  public static class Offer {
    /**
     * Offer needs __typename and _id. requiredPoint is an optional Integer and title an optional
     * String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("requiredPoint", "requiredPoint", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final Integer requiredPoint;

    final String title;

    /**
     * Fails on a null __typename or _id; a missing requiredPoint stays null rather than becoming
     * 0.
     */
    public Offer(String __typename, String _id, Integer requiredPoint, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.requiredPoint = requiredPoint;
      this.title = title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeInt($responseFields[2], requiredPoint);
          writer.writeString($responseFields[3], title);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Offer> {
      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer requiredPoint = reader.readInt($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        return new Offer(__typename, _id, requiredPoint, title);
      }
    }
  }

  /**
   * Same layout as CoverPhoto but bound to Small and Medium. It is separate from the same-named
   * class in NotificationListQuery.
   */
  public static class ProfilePhoto {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    public ProfilePhoto(String __typename, Small small, Medium medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
      /**
       * One mapper per size type, reused for every profile photo this mapper reads.
       */
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public ProfilePhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        return new ProfilePhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Small and Medium hold only __typename and uri and belong to profilePhoto. Small1 and Medium1
   * carry the same fields for coverPhoto.
   */
  public static class Small {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small(__typename, uri);
      }
    }
  }

  /**
   * Medium size of the profile photo; it has the same fields as Small but is its own type.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Medium(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium(__typename, uri);
      }
    }
  }

  /**
   * The same fields as ProfilePhoto, but its sizes use the Small1 and Medium1 types, so cover
   * images are mapped and marshalled through separate classes.
   */
  public static class CoverPhoto {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small1 small;

    final Medium1 medium;

    public CoverPhoto(String __typename, Small1 small, Medium1 medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CoverPhoto> {
      /**
       * Separate mappers for Small1 and Medium1, each reused for every cover photo this mapper
       * reads.
       */
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      @Override
      public CoverPhoto map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small1 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small1>() {
          @Override
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        final Medium1 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        return new CoverPhoto(__typename, small, medium);
      }
    }
  }

  /**
   * Identical to Small except in type, so changing the uri shape for cover photos means editing
   * this class, not Small.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Small1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Small1> {
      @Override
      public Small1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small1(__typename, uri);
      }
    }
  }

  /**
   * Identical to Medium except in type; it serves only the medium size of the cover photo.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    public Medium1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Reads __typename and then uri. A null __typename fails in the Medium1 constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium1(__typename, uri);
      }
    }
  }
}
