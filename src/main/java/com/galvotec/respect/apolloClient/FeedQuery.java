/*
 * Describes one paged GraphQL read of the latest feed posts for the Apollo client and turns its
 * JSON response into plain immutable Java objects. A caller builds FeedQuery with limit and skip;
 * these become Variables, which the client sends as a value map and through an input marshaller,
 * together with the fixed query text and identifier. When a response arrives, Data.Mapper reads
 * the latestFeed list and hands each item to LatestFeed.Mapper, which passes nested objects to the
 * From, Link and Photo mappers and their image mappers. Each value class also has a marshaller
 * that writes the same fields back out in the same order, so reading and writing mirror each
 * other. Every class lists its fields in a static $responseFields array whose indexes are
 * hard-wired into both its mapper and its marshaller.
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

/**
 * Ties the query text, its name, its variables and the root response mapper together through the
 * Query interface; Data is both the raw and the wrapped result type, so no conversion happens
 * between them.
 */
public final class FeedQuery implements Query<FeedQuery.Data, FeedQuery.Data, FeedQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a separate constant from QUERY_DOCUMENT, so
   * edits to the query text leave it as it is.
   */
  public static final String OPERATION_ID = "f5150aa4586609de6db79cca7e4af58f2f948c6b6e5414dc239fcde963c96795";

  /**
   * The GraphQL text sent to the server. It takes two required Int variables: $limit goes to the
   * first argument and $skip to the after argument of latestFeed. Every selection asks for
   * __typename, and each selected field has a matching entry in the $responseFields array of the
   * class that reads it, so the text and those arrays have to be changed together.
   */
  public static final String QUERY_DOCUMENT = "query FeedQuery($limit: Int!, $skip: Int!) {\n"
      + "  latestFeed(first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    message\n"
      + "    likeCount\n"
      + "    commentCount\n"
      + "    hasLiked\n"
      + "    isHidden\n"
      + "    postedOn\n"
      + "    from {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      type\n"
      + "      profilePhoto {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    link {\n"
      + "      __typename\n"
      + "      title\n"
      + "      description\n"
      + "      image\n"
      + "      url\n"
      + "    }\n"
      + "    photo {\n"
      + "      __typename\n"
      + "      type\n"
      + "      uri\n"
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

  /**
   * Name reported by name(); built once as a constant, so every FeedQuery instance shares it.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeedQuery";
    }
  };

  /**
   * The only per-instance state; everything else a query object returns is a constant.
   */
  private final FeedQuery.Variables variables;

  /**
   * Example: new FeedQuery(10, 20) produces variables limit=10 and skip=20, which the query text
   * passes as first: 10 and after: 20. Neither value is checked here, so zero or negative numbers
   * go out unchanged.
   */
  public FeedQuery(int limit, int skip) {
    variables = new FeedQuery.Variables(limit, skip);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument as is, since the wrapped and raw data types are the same Data class.
   */
  @Override
  public FeedQuery.Data wrapData(FeedQuery.Data data) {
    return data;
  }

  @Override
  public FeedQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call; the mapper tree it builds holds only child mappers,
   * no response values.
   */
  @Override
  public ResponseFieldMapper<FeedQuery.Data> responseFieldMapper() {
    return new FeedQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Carries the two query arguments in two forms: plain int fields for the marshaller and a map
   * for valueMap(). Both are filled once in the constructor and never changed afterwards, so the
   * two views stay in agreement.
   */
  public static final class Variables extends Operation.Variables {
    private final int limit;

    private final int skip;

    /**
     * Transient, so Java serialization leaves it out; LinkedHashMap keeps limit before skip in
     * iteration order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code obtains Variables only through a FeedQuery; the ints are
     * boxed to Integer when put into the map.
     */
    Variables(int limit, int skip) {
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    /**
     * Hands out a read-only view of the internal map, so callers cannot add or remove entries
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes limit, then skip, as Int inputs under the same names as the $limit and $skip
     * variables declared in QUERY_DOCUMENT; both are declared Int!, so the names here have to
     * match exactly.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  /**
   * Root of the parsed response: a single, optional list of feed entries.
   */
  public static class Data implements Operation.Data {
    /**
     * One list field whose arguments refer to variables by name rather than by value: first points
     * to limit and after points to skip. The true flag marks the list as optional, so a null
     * latestFeed is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("latestFeed", "latestFeed", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "skip")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Package-private and stored exactly as passed to the constructor, with no copy taken.
     */
    final List<LatestFeed> latestFeed;

    public Data(List<LatestFeed> latestFeed) {
      this.latestFeed = latestFeed;
    }

    /**
     * Writes the list back out under the latestFeed field, delegating each element to its own
     * LatestFeed marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], latestFeed, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              // Items arrive untyped through ListWriter, so each one is cast back to LatestFeed
              // before its marshaller is taken.
              for (Object item : items) {
                itemWriter.writeObject(((LatestFeed) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Entry point for parsing; it creates one LatestFeed.Mapper up front and reuses it for every
     * element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LatestFeed.Mapper latestFeedFieldMapper = new LatestFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; each element is read as an object and
        // handed to the shared LatestFeed mapper, so a list of 3 posts gives 3 map() calls on the
        // same mapper.
        final List<LatestFeed> latestFeed = reader.readList($responseFields[0], new ResponseReader.ListReader<LatestFeed>() {
          @Override
          public LatestFeed read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LatestFeed>() {
              @Override
              public LatestFeed read(ResponseReader reader) {
                return latestFeedFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(latestFeed);
      }
    }
  }

  /**
   * One feed post. Only __typename and _id are required; every other field, including the author,
   * link preview and photos, may be null.
   */
  public static class LatestFeed {
    /**
     * Index order is a contract: the marshaller and mapper below address entries by position 0 to
     * 10, so inserting or reordering an entry shifts every later read and write. _id uses the
     * custom scalar CustomType.ID, which is why it is cast to CustomTypeField wherever it is used.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("likeCount", "likeCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commentCount", "commentCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasLiked", "hasLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHidden", "isHidden", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("from", "from", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photo", "photo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String message;

    final Integer likeCount;

    final Integer commentCount;

    final Boolean hasLiked;

    final Boolean isHidden;

    final String postedOn;

    final From from;

    final Link link;

    final List<Photo> photo;

    /**
     * Rejects a null __typename or _id with the given message, in line with the two entries marked
     * non-optional in $responseFields; the other arguments are stored as given.
     */
    public LatestFeed(String __typename, String _id, String message, Integer likeCount, Integer commentCount, Boolean hasLiked, Boolean isHidden, String postedOn, From from, Link link, List<Photo> photo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.message = message;
      this.likeCount = likeCount;
      this.commentCount = commentCount;
      this.hasLiked = hasLiked;
      this.isHidden = isHidden;
      this.postedOn = postedOn;
      this.from = from;
      this.link = link;
      this.photo = photo;
    }

    /**
     * Writes all eleven fields in array order; nested objects go through their own marshallers,
     * and a null author or link is written as a null object instead of being called into.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is a String in Java but goes out as the ID custom scalar, so writeCustom with
          // the cast field is used instead of writeString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], message);
          writer.writeInt($responseFields[3], likeCount);
          writer.writeInt($responseFields[4], commentCount);
          writer.writeBoolean($responseFields[5], hasLiked);
          writer.writeBoolean($responseFields[6], isHidden);
          writer.writeString($responseFields[7], postedOn);
          writer.writeObject($responseFields[8], from != null ? from.marshaller() : null);
          writer.writeObject($responseFields[9], link != null ? link.marshaller() : null);
          // Each photo is cast from the untyped list and written by its own marshaller, in list
          // order.
          writer.writeList($responseFields[10], photo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((Photo) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one mapper per nested type, created once with this mapper and reused for every post it
     * reads, including every photo in each post's list.
     */
    public static final class Mapper implements ResponseFieldMapper<LatestFeed> {
      final From.Mapper fromFieldMapper = new From.Mapper();

      final Link.Mapper linkFieldMapper = new Link.Mapper();

      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      @Override
      public LatestFeed map(ResponseReader reader) {
        // Scalars come back boxed, so a missing count or flag stays null rather than becoming 0 or
        // false. A null __typename or _id read here makes the constructor call at the end fail.
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID custom type, with the result typed as String.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Integer likeCount = reader.readInt($responseFields[3]);
        final Integer commentCount = reader.readInt($responseFields[4]);
        final Boolean hasLiked = reader.readBoolean($responseFields[5]);
        final Boolean isHidden = reader.readBoolean($responseFields[6]);
        final String postedOn = reader.readString($responseFields[7]);
        // readObject hands a reader scoped to the nested from object to the shared From mapper.
        final From from = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<From>() {
          @Override
          public From read(ResponseReader reader) {
            return fromFieldMapper.map(reader);
          }
        });
        final Link link = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Link>() {
          @Override
          public Link read(ResponseReader reader) {
            return linkFieldMapper.map(reader);
          }
        });
        // Same two-level pattern as the root list: the ListReader receives each element, reads it
        // as an object, and the shared Photo mapper builds it; a post with 2 photos gives a
        // 2-element list.
        final List<Photo> photo = reader.readList($responseFields[10], new ResponseReader.ListReader<Photo>() {
          @Override
          public Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
              @Override
              public Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        // All eleven values are passed in constructor parameter order; most are Strings, so
        // swapping two of them would still compile.
        return new LatestFeed(__typename, _id, message, likeCount, commentCount, hasLiked, isHidden, postedOn, from, link, photo);
      }
    }
  }

  /**
   * Author of a post: required __typename and _id, plus an optional name, type and profile photo.
   */
  public static class From {
    /**
     * Positions 0 to 4 are used directly by the marshaller and mapper below; _id again uses
     * CustomType.ID.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profilePhoto", "profilePhoto", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String name;

    final String type;

    final ProfilePhoto profilePhoto;

    /**
     * Only __typename and _id are checked for null; name, type and profilePhoto may be absent.
     */
    public From(String __typename, String _id, String name, String type, ProfilePhoto profilePhoto) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = name;
      this.type = type;
      this.profilePhoto = profilePhoto;
    }

    /**
     * Writes the five fields in array order; profilePhoto goes through its own marshaller, or is
     * written as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeObject($responseFields[4], profilePhoto != null ? profilePhoto.marshaller() : null);
        }
      };
    }

    /**
     * Keeps one ProfilePhoto mapper for every author it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<From> {
      final ProfilePhoto.Mapper profilePhotoFieldMapper = new ProfilePhoto.Mapper();

      @Override
      public From map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        // The profile photo is built by the shared ProfilePhoto mapper from a reader scoped to
        // that nested object.
        final ProfilePhoto profilePhoto = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ProfilePhoto>() {
          @Override
          public ProfilePhoto read(ResponseReader reader) {
            return profilePhotoFieldMapper.map(reader);
          }
        });
        return new From(__typename, _id, name, type, profilePhoto);
      }
    }
  }

  /**
   * Two optional image sizes for an author, each holding only a uri; it uses Small and Medium, not
   * the Medium1 type used by post photos.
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

    /**
     * Writes __typename, then each size through its own marshaller, writing null for a missing
     * size.
     */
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

    /**
     * Builds its two child mappers once and reuses them for every profile photo.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfilePhoto> {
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
   * Smallest profile image: only a type name and an optional uri.
   */
  public static class Small {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * uri may be null; only __typename is enforced.
     */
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

    /**
     * Reads both fields by position 0 and 1; a null uri stays null.
     */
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
   * Medium profile image; its fields match Small exactly, but it is a separate class, so one
   * cannot be passed where the other is expected.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Same null rule as Small: __typename must be present, uri may be null.
     */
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
   * Link preview attached to a post; apart from __typename, all four text fields may be null.
   */
  public static class Link {
    /**
     * Positions 0 to 4 map to __typename, title, description, image and url; the marshaller and
     * mapper rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String description;

    final String image;

    final String url;

    /**
     * Rejects a null __typename; the four link fields are stored as given.
     */
    public Link(String __typename, String title, String description, String image, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.description = description;
      this.image = image;
      this.url = url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], image);
          writer.writeString($responseFields[4], url);
        }
      };
    }

    /**
     * Reads every field as a plain String, including image and url, with no parsing or checking of
     * their contents.
     */
    public static final class Mapper implements ResponseFieldMapper<Link> {
      @Override
      public Link map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        return new Link(__typename, title, description, image, url);
      }
    }
  }

  /**
   * One image on a post, with an optional type and uri plus two optional sized variants.
   */
  public static class Photo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String uri;

    /**
     * Typed as Medium1, not Medium: the post photo's medium size also carries height and width,
     * which the profile Medium does not.
     */
    final Medium1 medium;

    final Original original;

    public Photo(String __typename, String type, String uri, Medium1 medium, Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.uri = uri;
      this.medium = medium;
      this.original = original;
    }

    /**
     * Writes the three strings, then medium and original through their own marshallers, or null
     * for either one that is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], uri);
          writer.writeObject($responseFields[3], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[4], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Creates the Medium1 and Original mappers once; every photo in every post read by the parent
     * mapper reuses them.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo> {
      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Uses the Medium1 mapper, so height and width are read for this size.
        final Medium1 medium = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new Photo(__typename, type, uri, medium, original);
      }
    }
  }

  /**
   * Medium-sized variant of a post photo, with uri, height and width, all optional.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * height and width are boxed Integers, so an absent size stays null; code reading them has to
     * check for null before unboxing.
     */
    final Integer height;

    final Integer width;

    public Medium1(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    /**
     * Writes the four fields in array order; a null height or width is written as a null Int.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Reads by positions 0 to 3, so these indexes have to follow any change to $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Medium1(__typename, uri, height, width);
      }
    }
  }

  /**
   * Full-size variant of a post photo with the same four fields as Medium1; the two classes are
   * parallel but separate, so a change to one is not shared with the other.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    final Integer height;

    final Integer width;

    /**
     * Only __typename is checked, so an original without a known size still builds.
     */
    public Original(String __typename, String uri, Integer height, Integer width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
      this.height = height;
      this.width = width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
          writer.writeInt($responseFields[2], height);
          writer.writeInt($responseFields[3], width);
        }
      };
    }

    /**
     * Reads uri, height and width as nullable values and builds the Original from them.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        final Integer height = reader.readInt($responseFields[2]);
        final Integer width = reader.readInt($responseFields[3]);
        return new Original(__typename, uri, height, width);
      }
    }
  }
}
