/*
 * Keeps the state of one running card game as a value whose fields are final: its players, the bid
 * and trick models for each round, the scoring formula and its bomb rounds. Changes go through
 * copy or the constructors. buildRound turns the stored models of one round into a seating order
 * rotated by round number, with one shown value per player. computePlayerGames reapplies entered
 * bids and tricks and recomputes each player's running total over all rounds. roundLabel and
 * buildRound share the same turning-round arithmetic when rounds are played back down. A kotlinx
 * serializer driven by the descriptor and the shared lazySerializers array reads and writes the
 * fields, and when reading it fills omitted optional fields with the defaults it skips when
 * writing.
 */
package feature.wizard.currentgame;

import helpers.ListHelper;

import app.billing.premium.LazyProviders;
import app.billing.premium.ProviderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import serializers.BombsSerializerFactory;
import serializers.PlayerGamesSerializerFactory;
import serializers.PlayersSerializerFactory;

public final class CurrentWizardGame {

    public static final Companion Companion = new Companion();
    // Serializers of the fields at the same index, created lazily; null where the serializer is fixed.
    public static final Lazy<KSerializer<Object>>[] lazySerializers;

    public final boolean playRoundsBackDown;
    public final Formula formula;
    public final Instant started;
    public final Instant ended;
    /**
     * Seating order. buildRound rotates a copy of it each round, and computePlayerGames creates
     * missing models in this order.
     */
    public final List<CurrentWizardPlayer> players;
    public final String id;
    /**
     * One-based round number that defaults to 1 when it is absent from the input.
     */
    public final int currentRound;
    public final int maxRounds;
    /**
     * The outer index is the round minus one. Each inner list holds one model per player, and
     * models are matched by playerId, not by position.
     */
    public final List<List<CurrentWizardGamePlayerModel>> playerGames;
    /**
     * Rounds that hold a single bomb. buildRound consults this set only when roundBombs has no
     * entry for the round.
     */
    public final Set<Integer> bombs;
    /**
     * Bomb count per round number. An entry here wins over membership in bombs, so a stored 0
     * means no bomb even for a round that is listed in bombs.
     */
    public final Map<Integer, Integer> roundBombs;

    static {
        // With PUBLICATION, several threads may run a factory at once on first use, and every
        // caller then sees the first serializer that was published.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 1, 4, 8, 9 and 10 belong to formula, players, playerGames, bombs and roundBombs.
        // The null slots belong to fields with fixed serializers and must not be read through this
        // array.
        lazySerializers = new Lazy[]{null, LazyKt.lazy(mode, new ProviderFactory(3)), null, null, LazyKt.lazy(mode, new PlayersSerializerFactory()), null, null, null,
                LazyKt.lazy(mode, new PlayerGamesSerializerFactory()), LazyKt.lazy(mode, new BombsSerializerFactory()), LazyKt.lazy(mode, new LazyProviders(3))};
    }

    // Used by the serializer: each bit of seen tells whether the field with that index was read, missing optional fields get their defaults.
    public CurrentWizardGame(int seen, boolean playRoundsBackDown, Formula formula, Instant started, Instant ended, List players, String id, int currentRound, int maxRounds, List playerGames, Set bombs, Map roundBombs) {
        // 149 is the sum of bits 1, 4, 16 and 128, so playRoundsBackDown, started, players and
        // maxRounds are required. For example, seen = 145 lacks bit 4 (started) and throws a
        // missing-field exception built from the descriptor.
        if (149 != (seen & 149)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 149, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playRoundsBackDown = playRoundsBackDown;
        if ((seen & 2) == 0) {
            this.formula = Formula.DEFAULT;
        } else {
            this.formula = formula;
        }
        this.started = started;
        if ((seen & 8) == 0) {
            this.ended = null;
        } else {
            this.ended = ended;
        }
        this.players = players;
        if ((seen & 32) == 0) {
            // A missing id gets a fresh random UUID, so reading the same input twice without an id
            // yields two games with different ids, and they compare unequal.
            UUID uuid = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID(...)");
            this.id = uuid.toString();
        } else {
            this.id = id;
        }
        if ((seen & 64) == 0) {
            this.currentRound = 1;
        } else {
            this.currentRound = currentRound;
        }
        this.maxRounds = maxRounds;
        if ((seen & 256) == 0) {
            // The default is derived from maxRounds and players, which both come in as arguments
            // here. Serializer.serialize compares against the same helper call, so the two must
            // stay in step or an omitted field would read back differently.
            this.playerGames = ListHelper.defaultPlayerGames(maxRounds, players);
        } else {
            this.playerGames = playerGames;
        }
        if ((seen & 512) == 0) {
            this.bombs = EmptySet.INSTANCE;
        } else {
            this.bombs = bombs;
        }
        if ((seen & 1024) == 0) {
            this.roundBombs = MapsKt.emptyMap();
            return;
        }
        this.roundBombs = roundBombs;
    }

    /**
     * formula, started and id are checked and throw at once when null, while ended may be null.
     * The collections are stored as given, without copying.
     */
    public CurrentWizardGame(boolean playRoundsBackDown, Formula formula, Instant started, Instant ended, List<CurrentWizardPlayer> players, String id, int currentRound, int maxRounds, List<? extends List<CurrentWizardGamePlayerModel>> playerGames, Set<Integer> bombs, Map<Integer, Integer> roundBombs) {
        Intrinsics.checkNotNullParameter(formula, "formula");
        Intrinsics.checkNotNullParameter(started, "started");
        Intrinsics.checkNotNullParameter(id, "id");
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
        this.started = started;
        this.ended = ended;
        this.players = players;
        this.id = id;
        this.currentRound = currentRound;
        this.maxRounds = maxRounds;
        // The cast only changes the declared element type; nothing is checked or copied.
        this.playerGames = (List<List<CurrentWizardGamePlayerModel>>) (List) playerGames;
        this.bombs = bombs;
        this.roundBombs = roundBombs;
    }

    /**
     * Starts a new game that is not yet ended, with a fresh random id, round 1, no bombs and no
     * per-round bomb counts.
     */
    public CurrentWizardGame(boolean playRoundsBackDown, Formula formula, Instant setting, List<CurrentWizardPlayer> newPlayers, int newMaxRounds, List<? extends List<CurrentWizardGamePlayerModel>> newPlayerGames) {
        this(playRoundsBackDown, formula, setting, null, newPlayers, UUID.randomUUID().toString(), 1, newMaxRounds, newPlayerGames, EmptySet.INSTANCE, MapsKt.emptyMap());
    }

    /**
     * Only currentRound and playerGames always come from the arguments, and every other field is
     * taken from the given game. Bit 512 of mask keeps the old bombs and a clear bit empties them.
     * Bit 1024 keeps the old roundBombs and a clear bit takes newRoundBombs instead.
     */
    public static CurrentWizardGame copy(CurrentWizardGame currentWizardGame, int currentRound, ArrayList playerGames, Map newRoundBombs, int mask) {
        Set newBombs;
        Map roundBombs;
        Formula formula = currentWizardGame.formula;
        Instant started = currentWizardGame.started;
        Instant ended = currentWizardGame.ended;
        List<CurrentWizardPlayer> players = currentWizardGame.players;
        String id = currentWizardGame.id;
        int maxRounds = currentWizardGame.maxRounds;
        Set<Integer> bombs = currentWizardGame.bombs;
        if ((mask & 512) != 0) {
            newBombs = bombs;
        } else {
            newBombs = EmptySet.INSTANCE;
        }
        if ((mask & 1024) != 0) {
            roundBombs = currentWizardGame.roundBombs;
        } else {
            roundBombs = newRoundBombs;
        }
        // Every value is checked before construction, so a game whose players list is null cannot
        // be copied, even though the main constructor does not check players.
        Intrinsics.checkNotNullParameter(formula, "formula");
        Intrinsics.checkNotNullParameter(started, "started");
        Intrinsics.checkNotNullParameter(players, "players");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(newBombs, "bombs");
        Intrinsics.checkNotNullParameter(roundBombs, "roundBombs");
        // playRoundsBackDown, formula, started, ended, id and maxRounds pass through unchanged.
        // The collections are shared with the source game, not copied.
        return new CurrentWizardGame(currentWizardGame.playRoundsBackDown, formula, started, ended, players, id, currentRound, maxRounds, playerGames, newBombs, roundBombs);
    }

    /**
     * Builds the view of one round: the rotated seating order, the bomb count, the label, the
     * displayed round number and one entry per player with a value chosen by scoringMode. round is
     * one-based and must be at least 1, because 0 or less gives a negative offset that drop
     * rejects with an IllegalArgumentException.
     */
    public final CurrentWizardPlayerBiddingRound buildRound(int round, ScoringMode scoringMode) {
        int roundIndex = round - 1;
        // max(1, ...) keeps an empty player list from dividing by zero. With 4 players, round 6
        // gives index 5 and offset 1.
        int offset = roundIndex % Math.max(1, this.players.size());
        Integer storedBombs = (Integer) this.roundBombs.get(Integer.valueOf(round));
        // With roundBombs {3=2} and bombs {3, 5}, round 3 gives 2, round 5 gives 1 and round 4
        // gives 0.
        int bombCount = storedBombs != null ? storedBombs.intValue() : this.bombs.contains(Integer.valueOf(round)) ? 1 : 0;
        String label = roundLabel(round);
        int displayedRound = 0;
        if (this.playRoundsBackDown) {
            // Rounds above this value count back down. roundLabel uses the same rule, so the two
            // must change together.
            int turningRound = ListHelper.roundCount(this.players, false);
            if (round > turningRound) {
                // Mirrors the round around the turning round. With a turning round of 10, round 12
                // shows as |12 - 20| = 8.
                displayedRound = Math.abs((round - turningRound) - turningRound);
            } else {
                displayedRound = round;
            }
        } else if (this.playRoundsBackDown) {
            throw new NoWhenBranchMatchedException();
        } else {
            displayedRound = round;
        }
        // Rotates the players so that the one at offset comes first.
        List rest = CollectionsKt.drop(this.players, offset);
        if (offset < 0) {
            throw new IllegalArgumentException("Requested element count " + offset + " is less than zero.");
        }
        List first;
        if (offset == 0) {
            first = EmptyList.INSTANCE;
        } else if (offset >= this.players.size()) {
            first = CollectionsKt.toList(this.players);
        } else if (offset != 1) {
            ArrayList taken = new ArrayList(offset);
            Iterator playerIterator = this.players.iterator();
            int count = 0;
            while (playerIterator.hasNext()) {
                taken.add(playerIterator.next());
                if (++count == offset) {
                    break;
                }
            }
            first = CollectionsKt.optimizeReadOnlyList(taken);
        } else {
            first = CollectionsKt.listOf(CollectionsKt.first(this.players));
        }
        List rotated = CollectionsKt.plus(rest, (Iterable) first);
        ArrayList biddings = new ArrayList(CollectionsKt.collectionSizeOrDefault(rotated, 10));
        for (Object item : rotated) {
            CurrentWizardPlayer currentWizardPlayer = (CurrentWizardPlayer) item;
            // A missing round list and a player with no model for that round both leave the model
            // null, which ends up as a shown value of 0.
            List list = (List) CollectionsKt.getOrNull(this.playerGames, roundIndex);
            CurrentWizardGamePlayerModel currentWizardGamePlayerModel = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((CurrentWizardGamePlayerModel) next).playerId, currentWizardPlayer.id)) {
                            currentWizardGamePlayerModel = (CurrentWizardGamePlayerModel) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // The mode is chosen by ordinal, so reordering the constants of ScoringMode changes
            // what is shown. The first constant shows bids; the second shows tricks and falls back
            // to bids while tricks are unset.
            int ordinal = scoringMode.ordinal();
            Integer value = null;
            if (ordinal == 0) {
                if (currentWizardGamePlayerModel != null) {
                    value = currentWizardGamePlayerModel.bids;
                }
            } else if (ordinal == 1) {
                Integer tricks = currentWizardGamePlayerModel != null ? currentWizardGamePlayerModel.tricks : null;
                if (tricks != null) {
                    value = tricks;
                } else if (currentWizardGamePlayerModel != null) {
                    value = currentWizardGamePlayerModel.bids;
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            int shownValue = value != null ? value.intValue() : 0;
            Intrinsics.checkNotNullParameter(currentWizardPlayer, "<this>");
            // Every entry carries the round's displayed number next to the player's id, name and
            // color.
            biddings.add(new CurrentWizardPlayerBidding(currentWizardPlayer.id, currentWizardPlayer.name, currentWizardPlayer.color, Integer.valueOf(shownValue), displayedRound));
        }
        // Both the given round and displayedRound are stored, and they differ only on the way back
        // down.
        return new CurrentWizardPlayerBiddingRound(round, displayedRound, label, scoringMode, bombCount, biddings);
    }

    // Rebuilds the player models of every round, applies the given bids and tricks to the models of the given round and sums up each player's points.
    public final ArrayList computePlayerGames(int round, LinkedHashMap bidsByPlayer, LinkedHashMap tricksByPlayer) {
        List list;
        LinkedHashMap totals = new LinkedHashMap();
        // Produces one output list per round index from 0 to maxRounds - 1. Stored rounds beyond
        // maxRounds are dropped, and missing ones are created.
        IntRange rounds = RangesKt.until(0, this.maxRounds);
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(rounds, 10));
        Iterator it = rounds.iterator();
        while (it.hasNext()) {
            int roundIndex = ((IntIterator) it).nextInt();
            list = (List) CollectionsKt.getOrNull(this.playerGames, roundIndex);
            // A round with no stored list gets one new model per player, numbered roundIndex + 1
            // and given a fresh random UUID, so those ids differ between calls.
            if (list == null) {
                ArrayList newModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.players, 10));
                list = newModels;
                Iterator playerIterator = this.players.iterator();
                while (playerIterator.hasNext()) {
                    CurrentWizardPlayer currentWizardPlayer = (CurrentWizardPlayer) playerIterator.next();
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    newModels.add(new CurrentWizardGamePlayerModel(roundIndex + 1, currentWizardPlayer.id, uuid));
                }
            }
            ArrayList roundModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator modelIterator = list.iterator();
            while (modelIterator.hasNext()) {
                CurrentWizardGamePlayerModel currentWizardGamePlayerModel = (CurrentWizardGamePlayerModel) modelIterator.next();
                // round is compared with the model's one-based round number, not with roundIndex.
                // Models of other rounds keep their bids and tricks and are only rescored.
                if (currentWizardGamePlayerModel.round == round) {
                    String playerId = currentWizardGamePlayerModel.playerId;
                    Integer newBids;
                    // A null map, a player missing from the map or a null value keeps the stored
                    // value, so an entry here cannot clear a bid or a trick count.
                    if (bidsByPlayer == null || (newBids = (Integer) bidsByPlayer.get(playerId)) == null) {
                        newBids = currentWizardGamePlayerModel.bids;
                    }
                    Integer newTricks;
                    if (tricksByPlayer == null || (newTricks = (Integer) tricksByPlayer.get(playerId)) == null) {
                        newTricks = currentWizardGamePlayerModel.tricks;
                    }
                    currentWizardGamePlayerModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, newBids, newTricks, null, 51);
                }
                // Points of the round by the chosen formula, null while bids or tricks are missing.
                int ordinal = this.formula.ordinal();
                Integer bids = currentWizardGamePlayerModel.bids;
                Integer tricks = currentWizardGamePlayerModel.tricks;
                int bonus = 20;
                Integer points;
                // Second formula. Bids 3 and tricks 1 give min 1 times 10, minus 2 times 10, which
                // is -10. Bids 2 and tricks 2 give 20 + 0 + 20 = 40. Any constant past the second
                // throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (bids != null && tricks != null) {
                        if (!bids.equals(tricks)) {
                            bonus = 0;
                        }
                        points = Math.min(tricks.intValue(), bids.intValue()) * 10 - Math.abs(tricks.intValue() - bids.intValue()) * 10 + bonus;
                    } else {
                        points = null;
                    }
                } else if (bids != null && tricks != null) {
                    if (bids.equals(tricks)) {
                        points = bids.intValue() * 10 + 20;
                    } else {
                        points = -(Math.abs(bids.intValue() - tricks.intValue()) * 10);
                    }
                } else {
                    points = null;
                }
                CurrentWizardGamePlayerModel scoredModel;
                if (points != null) {
                    int roundPoints = points.intValue();
                    String playerId = currentWizardGamePlayerModel.playerId;
                    // totals lives across the outer loop, so rounds are summed in index order.
                    // Scores of 40 and then -10 store running totals of 40 and 30.
                    Integer previousTotal = (Integer) totals.get(playerId);
                    int total = roundPoints + (previousTotal != null ? previousTotal.intValue() : 0);
                    totals.put(playerId, Integer.valueOf(total));
                    scoredModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, null, null, Integer.valueOf(total), 47);
                } else {
                    // An unscored model leaves the player's running total unchanged for later
                    // rounds.
                    scoredModel = CurrentWizardGamePlayerModel.copy(currentWizardGamePlayerModel, null, null, null, 47);
                }
                roundModels.add(scoredModel);
            }
            result.add(roundModels);
        }
        return result;
    }

    // When rounds are played back down, an arrow shows whether the round counts up, down or is the turning round.
    public final String roundLabel(int round) {
        boolean backDown = this.playRoundsBackDown;
        if (backDown) {
            int turningRound = ListHelper.roundCount(this.players, false);
            // With a turning round of 10, round 7 reads as 7 with the up arrow, round 10 gets the
            // two-way arrow and round 13 reads as |13 - 20| = 7 with the down arrow.
            if (round < turningRound) {
                return round + " \u2b06\ufe0f";
            }
            if (round > turningRound) {
                return Math.abs((round - turningRound) - turningRound) + " \u2b07\ufe0f";
            }
            return round + " \u2195\ufe0f";
        }
        if (backDown) {
            throw new NoWhenBranchMatchedException();
        }
        return String.valueOf(round);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentWizardGame)) {
            return false;
        }
        CurrentWizardGame currentWizardGame = (CurrentWizardGame) obj;
        if (this.playRoundsBackDown != currentWizardGame.playRoundsBackDown || this.formula != currentWizardGame.formula || !Intrinsics.areEqual(this.started, currentWizardGame.started) || !Intrinsics.areEqual(this.ended, currentWizardGame.ended) || !Intrinsics.areEqual(this.players, currentWizardGame.players) || !Intrinsics.areEqual(this.id, currentWizardGame.id) || this.currentRound != currentWizardGame.currentRound || this.maxRounds != currentWizardGame.maxRounds || !Intrinsics.areEqual(this.playerGames, currentWizardGame.playerGames) || !Intrinsics.areEqual(this.bombs, currentWizardGame.bombs) || !Intrinsics.areEqual(this.roundBombs, currentWizardGame.roundBombs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int endedHash;
        int hashCode = (this.formula.hashCode() + ((this.playRoundsBackDown ? 1231 : 1237) * 31)) * 31;
        int hashCode2 = (this.started.hashCode() + hashCode) * 31;
        Instant ended = this.ended;
        if (ended == null) {
            endedHash = 0;
        } else {
            endedHash = ended.hashCode();
        }
        int hashCode3 = (this.players.hashCode() + ((hashCode2 + endedHash) * 31)) * 31;
        int hashCode4 = (((this.id.hashCode() + hashCode3) * 31 + this.currentRound) * 31 + this.maxRounds) * 31;
        return this.roundBombs.hashCode() + ((this.bombs.hashCode() + ((this.playerGames.hashCode() + hashCode4) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CurrentWizardGame(playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ", started=" + this.started + ", ended=" + this.ended + ", players=" + this.players + ", id=" + this.id + ", currentRound=" + this.currentRound + ", maxRounds=" + this.maxRounds + ", playerGames=" + this.playerGames + ", bombs=" + this.bombs + ", roundBombs=" + this.roundBombs + ")";
    }

    /**
     * Shared as INSTANCE. It reads fields in any order into locals and hands the seen bitmask to
     * the reading constructor, which applies the defaults and rejects missing required fields.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The 11 names are added in index order. Each index must match the same slot in
            // lazySerializers, the array from childSerializers(), the bit 1 << index in seen and
            // the case in the decoder. A true flag marks a field that may be missing and is filled
            // with its default.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.example.feature.wizard.currentgame.CurrentWizardGame", serializer, 11);
            descriptorBuilder.addElement("play_rounds_back_down", false);
            descriptorBuilder.addElement("formula", true);
            descriptorBuilder.addElement("started", false);
            descriptorBuilder.addElement("ended", true);
            descriptorBuilder.addElement("players", false);
            descriptorBuilder.addElement("id", true);
            descriptorBuilder.addElement("current_round", true);
            descriptorBuilder.addElement("max_rounds", false);
            descriptorBuilder.addElement("models", true);
            descriptorBuilder.addElement("bombs", true);
            descriptorBuilder.addElement("round_bombs", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy<KSerializer<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            // The nullable wrapper at index 3 lets ended be null. Reading slots 1, 4, 8, 9 and 10
            // forces their lazy serializers to initialize.
            return new KSerializer[]{BooleanSerializer.INSTANCE, serializers[1].getValue(), InstantIso8601Serializer.INSTANCE, BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), serializers[4].getValue(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, serializers[8].getValue(), serializers[9].getValue(), serializers[10].getValue()};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy<KSerializer<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            Instant started = null;
            int seen = 0;
            int maxRounds = 0;
            Formula formula = null;
            Instant ended = null;
            List players = null;
            String id = null;
            List playerGames = null;
            Set bombs = null;
            Map roundBombs = null;
            // Absent fields keep these zero or null values. The constructor replaces the optional
            // ones based on seen and throws for missing required ones.
            int reading = 1;
            boolean playRoundsBackDown = false;
            int currentRound = 0;
            // Reads fields in whatever order the input gives them. Index -1 ends the object, and
            // an index outside 0 to 10 throws UnknownFieldException.
            while (reading != 0) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        seen |= 1;
                        playRoundsBackDown = input.decodeBooleanElement(desc, 0);
                        continue;
                    case 1:
                        // If the input gives a field twice, the later read wins. The earlier value
                        // is passed to the decoder as the old value.
                        formula = (Formula) input.decodeSerializableElement(desc, 1, serializers[1].getValue(), formula);
                        seen |= 2;
                        continue;
                    case 2:
                        started = input.decodeSerializableElement(desc, 2, InstantIso8601Serializer.INSTANCE, started);
                        seen |= 4;
                        continue;
                    case 3:
                        ended = (Instant) input.decodeNullableSerializableElement(desc, 3, InstantIso8601Serializer.INSTANCE, ended);
                        seen |= 8;
                        continue;
                    case 4:
                        players = (List) input.decodeSerializableElement(desc, 4, serializers[4].getValue(), players);
                        seen |= 16;
                        continue;
                    case 5:
                        id = input.decodeStringElement(desc, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        currentRound = input.decodeIntElement(desc, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        maxRounds = input.decodeIntElement(desc, 7);
                        seen |= 128;
                        continue;
                    case 8:
                        playerGames = (List) input.decodeSerializableElement(desc, 8, serializers[8].getValue(), playerGames);
                        seen |= 256;
                        continue;
                    case 9:
                        bombs = (Set) input.decodeSerializableElement(desc, 9, serializers[9].getValue(), bombs);
                        seen |= 512;
                        continue;
                    case 10:
                        roundBombs = (Map) input.decodeSerializableElement(desc, 10, serializers[10].getValue(), roundBombs);
                        seen |= 1024;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs before construction, so a missing required field is reported only
            // after the whole object has been read.
            input.endStructure(desc);
            return new CurrentWizardGame(seen, playRoundsBackDown, formula, started, ended, players, id, currentRound, maxRounds, playerGames, bombs, roundBombs);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CurrentWizardGame currentWizardGame = (CurrentWizardGame) obj;
            Intrinsics.checkNotNullParameter(currentWizardGame, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The required fields 0, 2, 4 and 7 are always written; the optional ones follow the
            // rule below.
            output.encodeBooleanElement(desc, 0, currentWizardGame.playRoundsBackDown);
            Lazy<KSerializer<Object>>[] serializers = CurrentWizardGame.lazySerializers;
            // Optional fields are written only when shouldEncodeElementDefault is true or the value
            // differs from the default the reading constructor fills in. Changing a default on one
            // side only changes what an omitted field reads back as.
            if (output.shouldEncodeElementDefault(desc, 1) || currentWizardGame.formula != Formula.DEFAULT) {
                output.encodeSerializableElement(desc, 1, serializers[1].getValue(), currentWizardGame.formula);
            }
            output.encodeSerializableElement(desc, 2, InstantIso8601Serializer.INSTANCE, currentWizardGame.started);
            if (output.shouldEncodeElementDefault(desc, 3) || currentWizardGame.ended != null) {
                output.encodeNullableSerializableElement(desc, 3, InstantIso8601Serializer.INSTANCE, currentWizardGame.ended);
            }
            output.encodeSerializableElement(desc, 4, serializers[4].getValue(), currentWizardGame.players);
            // The default compared here is a freshly generated UUID, which a stored id practically
            // never equals, so the id is written in nearly every case.
            if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(currentWizardGame.id, UUID.randomUUID().toString())) {
                output.encodeStringElement(desc, 5, currentWizardGame.id);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || currentWizardGame.currentRound != 1) {
                output.encodeIntElement(desc, 6, currentWizardGame.currentRound);
            }
            int maxRounds = currentWizardGame.maxRounds;
            output.encodeIntElement(desc, 7, maxRounds);
            // Every write computes the default player models just to compare against them. A
            // change to ListHelper.defaultPlayerGames therefore changes which games omit this
            // field.
            if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(currentWizardGame.playerGames, ListHelper.defaultPlayerGames(maxRounds, currentWizardGame.players))) {
                output.encodeSerializableElement(desc, 8, serializers[8].getValue(), currentWizardGame.playerGames);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(currentWizardGame.bombs, EmptySet.INSTANCE)) {
                output.encodeSerializableElement(desc, 9, serializers[9].getValue(), currentWizardGame.bombs);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(currentWizardGame.roundBombs, MapsKt.emptyMap())) {
                output.encodeSerializableElement(desc, 10, serializers[10].getValue(), currentWizardGame.roundBombs);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared Serializer instance that reads and writes games.
         */
        public final KSerializer<CurrentWizardGame> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
