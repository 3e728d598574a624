/*
 * Describes one paged GraphQL query for the videos in a category and maps its response to
 * immutable value objects. The caller supplies the category id, a page size and an offset, either
 * directly or through Builder. Variables hands these to the Apollo runtime both as a map and
 * through a marshaller, and the query text binds limit to first and skip to after. When a response
 * arrives, Data.Mapper reads the list and hands each element to ShowVideosByCategory.Mapper, which
 * in turn uses the Thumbnail, Small, Medium and Original mappers. Each level's marshaller writes
 * the same fields back out in the same order.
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
 * Data is used for both the raw and the wrapped result type, so Apollo hands back exactly the
 * object the mapper built.
 */
public final class ShowVideosByCategoryQuery implements Query<ShowVideosByCategoryQuery.Data, ShowVideosByCategoryQuery.Data, ShowVideosByCategoryQuery.Variables> {
  public static final String OPERATION_ID = "ab9b011af8ce8e78f2d4775d613bb0ff3a3f08954a691be4e80b4d131c55ce80";

  /**
   * The field selection here must match the $responseFields arrays and the mappers below, field
   * for field. A field added to the text but not to them is never read, and one read but not
   * selected comes back null or fails the non-null checks.
   */
  public static final String QUERY_DOCUMENT = "query ShowVideosByCategory($categoryId: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  showVideosByCategory(categoryId: $categoryId, first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    title\n"
      + "    duration\n"
      + "    postedOn\n"
      + "    uri\n"
      + "    thumbnail {\n"
      + "      __typename\n"
      + "      small {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        height\n"
      + "        width\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single anonymous instance is shared by every query object, because the name does not depend
   * on the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ShowVideosByCategory";
    }
  };

  private final ShowVideosByCategoryQuery.Variables variables;

  /**
   * Only categoryId is checked; limit and skip pass through unvalidated. For example, new
   * ShowVideosByCategoryQuery("c1", 20, 40) sends first=20 and after=40, which asks for the third
   * page of twenty.
   */
  public ShowVideosByCategoryQuery(String categoryId, int limit, int skip) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    this.variables = new ShowVideosByCategoryQuery.Variables(categoryId, limit, skip);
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
  public ShowVideosByCategoryQuery.Data wrapData(ShowVideosByCategoryQuery.Data data) {
    return data;
  }

  @Override
  public ShowVideosByCategoryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ShowVideosByCategoryQuery.Data> responseFieldMapper() {
    return new ShowVideosByCategoryQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This is an alternative to the constructor when the caller wants to set the three values by
   * name.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields stay mutable until build() copies them into a new query, so one builder can produce
   * several queries by changing skip between builds.
   */
  public static final class Builder {
    private String categoryId;

    /**
     * If limit() is never called this stays 0, so the query asks the server for zero items.
     */
    private int limit;

    /**
     * If skip() is never called this stays 0, so paging starts from the beginning.
     */
    private int skip;

    Builder() {
    }

    public Builder categoryId(String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder skip(int skip) {
      this.skip = skip;
      return this;
    }

    /**
     * A builder that never received categoryId fails here, rather than sending a request with a
     * null required ID.
     */
    public ShowVideosByCategoryQuery build() {
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new ShowVideosByCategoryQuery(categoryId, limit, skip);
    }
  }

  /**
   * Holds the three values that the QUERY_DOCUMENT variables $categoryId, $limit and $skip refer
   * to.
   */
  public static final class Variables extends Operation.Variables {
    private final String categoryId;

    private final int limit;

    private final int skip;

    /**
     * LinkedHashMap keeps the insertion order categoryId, limit, skip, so anything that iterates
     * valueMap() sees the variables in the order they are declared in the query text.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The typed fields and the map are filled from the same arguments, so the accessors and
     * valueMap() always agree. The two ints are boxed to Integer as they go into the map.
     */
    Variables(String categoryId, int limit, int skip) {
      this.categoryId = categoryId;
      this.limit = limit;
      this.skip = skip;
      this.valueMap.put("categoryId", categoryId);
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    public String categoryId() {
      return categoryId;
    }

    public int limit() {
      return limit;
    }

    public int skip() {
      return skip;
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
          writer.writeCustom("categoryId", CustomType.ID, categoryId);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is one entry, for the top-level list. Its argument map records that the server
     * argument first takes the variable limit and after takes skip, mirroring the query text. The
     * true marks the list itself as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("showVideosByCategory", "showVideosByCategory", new UnmodifiableMapBuilder<String, Object>(3)
        .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryId")
        .build())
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
     * The list is stored as given, with no copy or null check. A null value means the server
     * returned no list.
     */
    final List<ShowVideosByCategory> showVideosByCategory;

    /**
     * These three fields cache toString and hashCode. They are transient so they are not
     * serialized, and volatile so a value computed on one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check is made, because the response field is declared nullable.
     */
    public Data(List<ShowVideosByCategory> showVideosByCategory) {
      this.showVideosByCategory = showVideosByCategory;
    }

    /**
     * Videos within the given category
     */
    public List<ShowVideosByCategory> showVideosByCategory() {
      return this.showVideosByCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], showVideosByCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to the element type. This holds
              // because the list passed to writeList just above is this object's own list.
              for (ShowVideosByCategory $item : (List<ShowVideosByCategory>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "showVideosByCategory=" + showVideosByCategory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShowVideosByCategoryQuery.Data) {
        ShowVideosByCategoryQuery.Data that = (ShowVideosByCategoryQuery.Data) o;
        return ((this.showVideosByCategory == null) ? (that.showVideosByCategory == null) : this.showVideosByCategory.equals(that.showVideosByCategory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (showVideosByCategory == null) ? 0 : showVideosByCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The element mapper is created once per Data.Mapper and reused for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<ShowVideosByCategoryQuery.Data> {
      final ShowVideosByCategory.Mapper showVideosByCategoryFieldMapper = new ShowVideosByCategory.Mapper();

      @Override
      public ShowVideosByCategoryQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is then read as an object
        // through the shared element mapper, so the resulting list keeps the server's order.
        final List<ShowVideosByCategory> showVideosByCategory = reader.readList($responseFields[0], new ResponseReader.ListReader<ShowVideosByCategory>() {
          @Override
          public ShowVideosByCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShowVideosByCategory>() {
              @Override
              public ShowVideosByCategory read(ResponseReader reader) {
                return showVideosByCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // When the response list is null, readList gives null, and the Data is built with a null
        // list.
        return new ShowVideosByCategoryQuery.Data(showVideosByCategory);
      }
    }
  }

  /**
   * Holds one video entry from the list. __typename and _id are required, and every other field
   * may be null.
   */
  public static class ShowVideosByCategory {
    /**
     * The array positions are the contract between the mapper and the marshaller: index 0 is
     * __typename, 1 is _id, 2 to 5 are the strings, and 6 is thumbnail. Reordering this array
     * without updating both methods would read or write the wrong fields. Only the first two
     * entries are non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String title;

    final String duration;

    final String postedOn;

    final String uri;

    final Thumbnail thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and _id are rejected when null with the given message, matching their non-null
     * declarations above. The other five arguments are stored as given.
     */
    public ShowVideosByCategory(String __typename, String _id,
        String title, String duration, String postedOn,
        String uri, Thumbnail thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.duration = duration;
      this.postedOn = postedOn;
      this.uri = uri;
      this.thumbnail = thumbnail;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Video Id
     */
    public String _id() {
      return this._id;
    }

    /**
     * Media Title
     */
    public String title() {
      return this.title;
    }

    /**
     * Media Duration
     */
    public String duration() {
      return this.duration;
    }

    /**
     * Posted On
     */
    public String postedOn() {
      return this.postedOn;
    }

    /**
     * Media Uri
     */
    public String uri() {
      return this.uri;
    }

    /**
     * Thumbnail Image
     */
    public Thumbnail thumbnail() {
      return this.thumbnail;
    }

    public ResponseFieldMarshaller marshaller() {
      // Fields are written in array order, each through the ResponseField at the matching index.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the
          // only entry built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], duration);
          writer.writeString($responseFields[4], postedOn);
          writer.writeString($responseFields[5], uri);
          // A null thumbnail is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[6], thumbnail != null ? thumbnail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShowVideosByCategory{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "title=" + title + ", "
          + "duration=" + duration + ", "
          + "postedOn=" + postedOn + ", "
          + "uri=" + uri + ", "
          + "thumbnail=" + thumbnail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShowVideosByCategory) {
        ShowVideosByCategory that = (ShowVideosByCategory) o;
        return this.__typename.equals(that.__typename)
         && this._id.equals(that._id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.postedOn == null) ? (that.postedOn == null) : this.postedOn.equals(that.postedOn))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (postedOn == null) ? 0 : postedOn.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Thumbnail.Mapper is kept per instance and reused for every video this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ShowVideosByCategory> {
      final Thumbnail.Mapper thumbnailFieldMapper = new Thumbnail.Mapper();

      @Override
      public ShowVideosByCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the ID custom type decodes to a String. If it decoded to another type,
        // this line would throw ClassCastException.
        final String _id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String duration = reader.readString($responseFields[3]);
        final String postedOn = reader.readString($responseFields[4]);
        final String uri = reader.readString($responseFields[5]);
        // readObject calls the nested reader only when the thumbnail object is present, and gives
        // null otherwise.
        final Thumbnail thumbnail = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Thumbnail>() {
          @Override
          public Thumbnail read(ResponseReader reader) {
            return thumbnailFieldMapper.map(reader);
          }
        });
        // A response missing __typename or _id makes the constructor throw here.
        return new ShowVideosByCategory(__typename, _id, title, duration, postedOn, uri, thumbnail);
      }
    }
  }

  /**
   * Groups the three image sizes of a video. Any of the sizes may be absent.
   */
  public static class Thumbnail {
    /**
     * Indexes 1 to 3 are small, medium and original, in that order, and both the mapper and the
     * marshaller depend on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    final Original original;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Thumbnail(String __typename, Small small, Medium medium,
        Original original) {
      // Only __typename is required, because the three size objects are declared nullable.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Small Image
     */
    public Small small() {
      return this.small;
    }

    /**
     * Medium Image
     */
    public Medium medium() {
      return this.medium;
    }

    /**
     * Original Image
     */
    public Original original() {
      return this.original;
    }

    /**
     * Each size that is present is written through its own marshaller, and each absent size is
     * written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Thumbnail{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Thumbnail) {
        Thumbnail that = (Thumbnail) o;
        // Two thumbnails are equal when they have the same __typename and each size pair is either
        // both null or equal by its own equals.
        return this.__typename.equals(that.__typename)
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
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

    /**
     * There is one mapper for each size type, created with this mapper and reused for every
     * thumbnail it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Thumbnail> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      @Override
      public Thumbnail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each of the three reads calls its size mapper only when the response holds that object,
        // and gives null otherwise.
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
        final Original original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new Thumbnail(__typename, small, medium, original);
      }
    }
  }

  /**
   * Holds the small image variant. height and width are nullable ints, and uri is a nullable
   * string.
   */
  public static class Small {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Integer rather than int, so that a missing or null height can be kept as null instead of
     * being turned into 0.
     */
    final Integer height;

    final Integer width;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Small(String __typename, Integer height, Integer width,
        String uri) {
      // __typename is the only required field, so a null height, width or uri is accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Image Height
     */
    public Integer height() {
      return this.height;
    }

    /**
     * Image Width
     */
    public Integer width() {
      return this.width;
    }

    /**
     * Image Uri
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed value, so a null height is written as null rather than
          // unboxed.
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small{"
          + "__typename=" + __typename + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small) {
        Small that = (Small) o;
        // Integer.equals compares by value, so two separately boxed equal sizes such as 120 and
        // 120 count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields by the same indexes the marshaller writes. It needs no nested mappers,
     * because every field here is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Small(__typename, height, width, uri);
      }
    }
  }

  /**
   * Has the same shape and rules as Small, for the medium image variant.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer height;

    final Integer width;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Medium(String __typename, Integer height, Integer width,
        String uri) {
      // __typename is required here too, and the nullable dimensions and uri are kept as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Image Height
     */
    public Integer height() {
      return this.height;
    }

    /**
     * Image Width
     */
    public Integer width() {
      return this.width;
    }

    /**
     * Image Uri
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium{"
          + "__typename=" + __typename + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium) {
        Medium that = (Medium) o;
        return this.__typename.equals(that.__typename)
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Follows the same order of reads and the same null handling as Small.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        return new Medium(__typename, height, width, uri);
      }
    }
  }

  /**
   * Has the same shape and rules as Small, for the full-size image variant.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer height;

    final Integer width;

    final String uri;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Original(String __typename, Integer height, Integer width,
        String uri) {
      // Only __typename is checked. A null height, width or uri is stored as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.height = height;
      this.width = width;
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Image Height
     */
    public Integer height() {
      return this.height;
    }

    /**
     * Image Width
     */
    public Integer width() {
      return this.width;
    }

    /**
     * Image Uri
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], height);
          writer.writeInt($responseFields[2], width);
          writer.writeString($responseFields[3], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Original{"
          + "__typename=" + __typename + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Original) {
        Original that = (Original) o;
        return this.__typename.equals(that.__typename)
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The reads follow the index order of $responseFields, so a change to that array must be
     * mirrored here.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer height = reader.readInt($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final String uri = reader.readString($responseFields[3]);
        // The constructor check makes mapping fail if the response omits __typename for this
        // object.
        return new Original(__typename, height, width, uri);
      }
    }
  }
}
