/*
 * Serves one of two roles, chosen by the constructor. The int constructor builds converters that
 * turn series entities and GraphQL series fragments into SeriesModel and NewSeriesModel. The
 * no-arg constructor builds a registry that tracks in-flight query and mutation calls by operation
 * name. Each constructor leaves the other role's fields null, so an instance supports only one
 * role. In the registry, each addCall must be paired with one finishCall, and finishCall fires the
 * idle callback when the shared counter reaches zero.
 */
package app.series;

import apollo.core.ApolloCall;
import apollo.core.ApolloMutationCall;
import apollo.core.ApolloQueryCall;
import com.apollographql.apollo.IdleResourceCallback;
import com.apollographql.apollo.internal.util.Cancelable;
import chat.ChatRepository;
import app.codec.DotaSeriesTeamFragment;
import app.codec.DotaSeriesWithMaps;
import app.codec.OddsFragment;
import app.codec.DotaMapFragment;
import kotlin.collections.CollectionsKt;
import cyber.ru.calendar.new_main.NewOddLineModel;
import cyber.ru.model.NewTeamPreviewModel;
import cyber.ru.model.NewVoteModel;
import cyber.ru.model.TeamPreviewModel;
import cyber.ru.model.VoteModel;
import cyber.ru.series.NewSeriesModel;
import cyber.ru.series.SeriesModel;
import cyber.ru.series.SeriesType;

import app.entity.MatchEntity;
import app.entity.VoteEntity;

import factory.ReactiveFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.di.MapperModule;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import app.query.ApiServiceHolder;

import app.model2.MatchStatus;

import app.series.ui.SeriesEntity;

import kotlin.text.StringsKt;

import vote.VoteMapper;

public final class SeriesModelMapper {
    /**
     * Maps each operation name to the set of its registered, unfinished calls; the map object
     * itself is the lock, shared with removeCall.
     */
    public final Map<OperationName, Set<ApolloQueryCall>> queryCalls;
    public final Map<OperationName, Set<ApolloMutationCall>> mutationCalls;
    /**
     * Counts calls added but not yet finished, across queries and mutations together.
     */
    public final AtomicInteger pendingCount;
    public final Map otherCalls;
    public final Map extraCalls;
    /**
     * Fired from finishCall when the count drops to zero; while null, reaching zero notifies no
     * one.
     */
    public IdleResourceCallback idleCallback;

    public final ApiServiceHolder apiServiceHolder;
    public final ReactiveFactory reactiveFactory;
    public final ReactiveFactory streamFactory;
    public final ApiServiceHolder oddLineMapper;

    public final ChatRepository chatRepository;
    public final VoteMapper voteFactory;

    public final SeriesModel toSeriesModel(SeriesEntity entity) {
        int id = entity.getId();
        long start = entity.getStart();
        SeriesType type = entity.getType();
        String leagueName = entity.getLeagueName();
        boolean isLive = entity.isLive();
        boolean isVideo = entity.isVideo();

        // Teams are mapped by a static ReactiveFactory method, so no instance field is needed for
        // them.
        TeamPreviewModel firstTeam = ReactiveFactory.toTeamPreviewModel(entity.getFirstTeam());
        TeamPreviewModel secondTeam = ReactiveFactory.toTeamPreviewModel(entity.getSecondTeam());

        Iterable<MatchEntity> matchEntities = entity.getMatches();
        // collectionSizeOrDefault returns the exact size when the entities form a Collection, and
        // otherwise 10 as an initial capacity.
        ArrayList matches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchEntities, 10));
        for (MatchEntity match : matchEntities) {
            matches.add(apiServiceHolder.toMatchModel(match));
        }

        // This list and the chat list are cast to ArrayList when the model is built, so both
        // factories must return ArrayList instances or a ClassCastException follows.
        List streams = streamFactory.toStreamModels(entity.getStream());

        VoteEntity vote = entity.getUserMatchResult();
        VoteModel userMatchResult;
        // A missing vote becomes a null userMatchResult, not a zeroed VoteModel.
        if (vote != null) {
            userMatchResult = new VoteModel(vote.getId(), vote.getFirst(), vote.getDraw(), vote.getSecond());
        } else {
            userMatchResult = null;
        }

        List chat = chatRepository.toChatModels(entity.getChat());

        return new SeriesModel(
                id,
                start,
                type,
                leagueName,
                isLive,
                isVideo,
                firstTeam,
                secondTeam,
                matches,
                (ArrayList) streams,
                userMatchResult,
                (ArrayList) chat,
                entity.getShowBracket(),
                entity.getTournamentId(),
                null, false, null

        );
    }

    /**
     * Maps entities one by one, keeping their order; an empty list yields an empty list, and a
     * null list throws.
     */
    public final ArrayList<SeriesModel> toSeriesModels(List<SeriesEntity> entities) {
        ArrayList<SeriesModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (SeriesEntity entity : entities) {
            models.add(this.toSeriesModel(entity));
        }
        return models;
    }

    public final NewSeriesModel toNewSeriesModel(DotaSeriesWithMaps dotaSeriesWithMapsFragment, List chatMessageList) {
        // Only the fragment itself is checked up front; chat, type, league, streams and poll are
        // dereferenced directly below and must be present.
        if (dotaSeriesWithMapsFragment == null) {
            throw new NullPointerException("dotaSeriesWithMapsFragment is null");
        }
        DotaSeriesWithMaps.Team1 firstTeamData = dotaSeriesWithMapsFragment.getTeam1();
        // A missing team or missing fragments yields a null fragment, which is still handed to
        // toNewTeamPreviewModel.
        DotaSeriesTeamFragment teamPreview1 = firstTeamData != null && firstTeamData.getFragments() != null
                ? firstTeamData.getFragments().getDotaSeriesTeamFragment() : null;
        NewTeamPreviewModel team1 = ReactiveFactory.toNewTeamPreviewModel(teamPreview1);

        DotaSeriesWithMaps.Team2 secondTeamData = dotaSeriesWithMapsFragment.getTeam2();
        DotaSeriesTeamFragment teamPreview2 = secondTeamData != null && secondTeamData.getFragments() != null
                ? secondTeamData.getFragments().getDotaSeriesTeamFragment() : null;
        NewTeamPreviewModel team2 = ReactiveFactory.toNewTeamPreviewModel(teamPreview2);

        String id = dotaSeriesWithMapsFragment.getId();
        String chatId = dotaSeriesWithMapsFragment.getChat().getId();


        // The start value is turned into a string and parsed as a long; a missing or non-numeric
        // value falls back to 0, e.g. "1500" gives 1500L and "abc" gives 0.
        String startText = dotaSeriesWithMapsFragment.getStart() != null ? dotaSeriesWithMapsFragment.getStart().toString() : null;
        Long parsedStart = startText != null ? StringsKt.toLongOrNull(startText) : null;
        long start = parsedStart != null ? parsedStart : 0L;

        // BO1 is the default; a name with no matching SeriesType constant makes valueOf throw, and
        // the catch swallows that so BO1 remains.
        SeriesType type = SeriesType.BO1;
        if (dotaSeriesWithMapsFragment.getType().name() != null) {
            try {
                type = SeriesType.valueOf(dotaSeriesWithMapsFragment.getType().name());
            } catch (Throwable ignored) {
            }
        }

        // leagueName is filled from the league id, while the title is passed separately as
        // leagueTitle.
        String leagueName = dotaSeriesWithMapsFragment.getLeague().getId();
        String leagueTitle = dotaSeriesWithMapsFragment.getLeague().getTitle();

        // Only the LIVE status counts as live; a null status simply yields false.
        boolean isLive = dotaSeriesWithMapsFragment.getStatus() == MatchStatus.LIVE;
        boolean hasStreams = !dotaSeriesWithMapsFragment.getStreams().isEmpty();

        DotaSeriesWithMaps.Summary summary = dotaSeriesWithMapsFragment.getSummary();
        DotaSeriesWithMaps.AsDotaSeriesSummary seriesSummary;
        DotaSeriesWithMaps.AsDotaSeriesSummary.Fragments summaryFragments;
        DotaMapFragment summaryMapFragment;
        List<DotaMapFragment.Map> games;
        // Games are read only when every link from the summary down to the map fragment is
        // present; any missing link passes null games on.
        if (summary != null && (seriesSummary = summary.getAsDotaSeriesSummary()) != null
                && (summaryFragments = seriesSummary.getFragments()) != null
                && (summaryMapFragment = summaryFragments.getDotaMapFragment()) != null) {
            games = summaryMapFragment.getMaps();
        } else {
            games = null;
        }
        // The first team's id, or null when the team model is null, is passed along with the
        // games.
        List matches = apiServiceHolder.toNewMatchModels(team1 != null ? team1.getId() : null, games);

        List streams = streamFactory.toNewStreamModels(dotaSeriesWithMapsFragment.getStreams());

        DotaSeriesWithMaps.Poll poll = dotaSeriesWithMapsFragment.getPoll();
        // Poll counts are copied in the order team1 win, draw, team2 win; a null poll throws here.
        NewVoteModel userMatchResult = new NewVoteModel(poll.getTeam1win(), poll.getDraw(), poll.getTeam2win());

        // The nested getUbersetzer() object must also be non-null, or this line throws.
        int tournamentId = dotaSeriesWithMapsFragment.getLeague().getUbersetzer().getSportsTag();

        // Only the first placement odd is used; an empty list, null fragments or a null odd all
        // reach toOddLineModel as a null fragment.
        DotaSeriesWithMaps.PlacementOdd odds = CollectionsKt.firstOrNull(dotaSeriesWithMapsFragment.getPlacementOdds());
        OddsFragment oddsFragment = odds != null && odds.getFragments() != null ? odds.getFragments().getOddsFragment() : null;

        NewOddLineModel model = oddLineMapper.toOddLineModel(oddsFragment);

        // chatMessageList is passed through untouched; the two false flags and the trailing null
        // are the same for every model built here.
        return new NewSeriesModel(
                id,
                chatId,
                start,
                type,
                leagueName,
                leagueTitle,
                isLive,
                hasStreams,
                team1,
                team2,
                matches,
                streams,
                userMatchResult,
                chatMessageList,
                false,
                tournamentId,
                model,
                false,
                null
        );
    }

    /**
     * The mapping-role constructor builds the converters and leaves every tracking field null, so
     * addCall and finishCall throw NullPointerException on such an instance.
     */
    public SeriesModelMapper(int variant) {
        this.reactiveFactory = new ReactiveFactory(17);
        this.apiServiceHolder = new ApiServiceHolder((MapperModule) null);
        this.streamFactory = new ReactiveFactory(16);
        this.voteFactory = new VoteMapper();
        this.chatRepository = new ChatRepository();
        this.oddLineMapper = new ApiServiceHolder((Object) null);
        this.otherCalls = null;
        this.queryCalls = null;
        this.mutationCalls = null;
        this.extraCalls = null;
        this.pendingCount = null;
    }

    /**
     * The registry-role constructor creates the maps and the counter but leaves every converter
     * null, so the mapping methods throw NullPointerException once they reach a converter.
     */
    public SeriesModelMapper() {
        this.otherCalls = new HashMap<>();
        this.queryCalls = new HashMap<>();
        this.mutationCalls = new HashMap<>();
        this.extraCalls = new HashMap<>();
        this.pendingCount = new AtomicInteger();
        this.reactiveFactory = null;
        this.apiServiceHolder = null;
        this.streamFactory = null;
        this.voteFactory = null;
        this.chatRepository = null;
        this.oddLineMapper = null;
    }

    /**
     * A null call throws at once; a call whose operation is neither Query nor Mutation throws
     * IllegalArgumentException and is never counted.
     */
    public final void addCall(ApolloCall call) {
        if (call == null) {
            throw new NullPointerException("call == null");
        }
        final Operation operation = call.operation();
        if (operation instanceof Query) {
            ApolloQueryCall queryCall = (ApolloQueryCall) call;
            OperationName operationName = queryCall.operation().name();
            // The set for a name is created on first use while the map is locked, so concurrent
            // registrations of the same name share one set.
            synchronized (queryCalls) {
                Set<ApolloQueryCall> registeredCalls = queryCalls.get(operationName);
                if (registeredCalls == null) {
                    registeredCalls = new HashSet<>();
                    queryCalls.put(operationName, registeredCalls);
                }
                registeredCalls.add(queryCall);
            }
            // The counter changes outside the lock. Because sets drop duplicates, adding the same
            // call twice stores it once but counts it twice, and a second finishCall for that call
            // then fails in removeCall.
            pendingCount.incrementAndGet();
        } else if (operation instanceof Mutation) {
            ApolloMutationCall mutationCall = (ApolloMutationCall) call;
            OperationName operationName = mutationCall.operation().name();
            synchronized (mutationCalls) {
                Set<ApolloMutationCall> registeredCalls = mutationCalls.get(operationName);
                if (registeredCalls == null) {
                    registeredCalls = new HashSet<>();
                    mutationCalls.put(operationName, registeredCalls);
                }
                registeredCalls.add(mutationCall);
            }
            pendingCount.incrementAndGet();
        } else {
            throw new IllegalArgumentException("Unknown call type");
        }
    }

    /**
     * Mirrors addCall by removing the call, then decrementing the counter. For example, after two
     * addCall calls the count is 2. The first finishCall brings it to 1 without a callback, and
     * the second brings it to 0 and calls onIdle.
     */
    public final void finishCall(ApolloCall call) {
        if (call == null) {
            throw new NullPointerException("call == null");
        }
        final Operation operation = call.operation();
        if (operation instanceof Query) {
            ApolloQueryCall queryCall = (ApolloQueryCall) call;
            OperationName operationName = queryCall.operation().name();
            // removeCall throws AssertionError for an unregistered call before the counter
            // changes, so a failed finish leaves the count as it was.
            removeCall(queryCalls, operationName, queryCall);
            if (pendingCount.decrementAndGet() == 0) {
                // The callback is read once into a local, so the null check and the call see the
                // same value even if idleCallback is reassigned meanwhile.
                final IdleResourceCallback callback = this.idleCallback;
                if (callback != null) {
                    callback.onIdle();
                }
            }
        } else if (operation instanceof Mutation) {
            ApolloMutationCall mutationCall = (ApolloMutationCall) call;
            OperationName operationName = mutationCall.operation().name();
            removeCall(mutationCalls, operationName, mutationCall);
            if (pendingCount.decrementAndGet() == 0) {
                final IdleResourceCallback callback = this.idleCallback;
                if (callback != null) {
                    callback.onIdle();
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown call type");
        }
    }

    /**
     * Locks the map passed in, which is the same monitor addCall uses for that map.
     */
    public static void removeCall(Map calls, OperationName operationName, Cancelable call) {

        synchronized (calls) {

            Set registeredCalls = (Set) calls.get(operationName);

            // This fails both when no set exists for the name and when the set does not contain
            // this call.
            final boolean failed = registeredCalls == null || !registeredCalls.remove(call);

            if (failed) {
                throw new AssertionError("Call wasn't registered before");
            }

            // Empty sets are removed so the map keeps only names with live calls; the next addCall
            // for that name creates a new set.
            if (registeredCalls.isEmpty()) {
                calls.remove(operationName);
            }
        }
    }

}
